/* Stand-in for the host framework (com.inceptium), which no registry serves: the type of an action's parameter. */
package com.inceptium.gui.action.event;

public enum INActionParameterType {
    TEXT;
}
