/* Stand-in for the host framework (com.inceptium), which no registry serves: runs an action with request
 * parameters; a value written @<list> is the id selected in that list. */
package com.inceptium.gui.action.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class INActionEvt_ExecuteCommand extends INActionEvt {

    public final Class action;
    public final Map<String, String> params = new LinkedHashMap<>();

    public INActionEvt_ExecuteCommand(Class action) {
        this.action = action;
    }

    public void addNewRequestParameter(String name, String label, INActionParameterType type, String value) {
        params.put(name, value);
    }
}
