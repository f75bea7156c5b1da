/* Stand-in for the host framework (com.inceptium), which no registry serves: an action run by a button's
 * INActionEvt_ExecuteCommand. */
package com.inceptium.gui.action;

import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;

public abstract class INActionBasicImplementation {

    public abstract INTASK_STATUS RunAction(INTask task, INWebSession web_session);

    public int getActionMaxTimeToRunInSecond() {
        return 30;
    }
}
