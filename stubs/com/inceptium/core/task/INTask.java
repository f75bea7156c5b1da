/* Stand-in for the host framework (com.inceptium), which no registry serves: an action's task: its request parameters and the event it sets for afterwards. */
package com.inceptium.core.task;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.gui.action.event.INActionEvt;

public class INTask {

    private final INHttpRequestParams inhttpparam;
    private INActionEvt newEventFromTask;

    public INTask(INHttpRequestParams inhttpparam) {
        this.inhttpparam = inhttpparam;
    }

    public INHttpRequestParams getInhttpparam() {
        return inhttpparam;
    }

    public INActionEvt getNewEventFromTask() {
        return newEventFromTask;
    }

    public void setNewEventFromTask(INActionEvt newEventFromTask) {
        this.newEventFromTask = newEventFromTask;
    }
}
