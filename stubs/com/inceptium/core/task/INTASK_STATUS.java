/* Stand-in for the host framework (com.inceptium), which no registry serves: how an action's task ended. */
package com.inceptium.core.task;

public enum INTASK_STATUS {
    TASK_END,
    APP_ERROR;
}
