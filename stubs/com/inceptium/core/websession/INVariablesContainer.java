/* Stand-in for the host framework (com.inceptium), which no registry serves: the objects a session keeps by name. */
package com.inceptium.core.websession;

import java.util.HashMap;
import java.util.Map;

public class INVariablesContainer {

    private final Map<String, Object> vars = new HashMap<>();

    public void setVarObj(String name, Object value) {
        vars.put(name, value);
    }

    /** The object stored under that name, null when there is none of that class. */
    public Object getVarObj(Class cls, String name) {
        Object value = vars.get(name);
        return cls.isInstance(value) ? value : null;
    }
}
