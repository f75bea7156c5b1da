/* Stand-in for the host framework (com.inceptium), which no registry serves: a choice among the rows of a
 * class, whose fields (aliases) go into boxes. */
package com.inceptium.gui.action.event;

import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;

import java.util.LinkedHashMap;
import java.util.Map;

public class INActionEvt_DataChoice extends INActionEvt {

    public final Class recordClass;
    public final String title;
    /** Each alias (a field of the chosen row) and its box, null for none. */
    public final Map<String, INDataEntryBox> aliases = new LinkedHashMap<>();

    public INActionEvt_DataChoice(Class recordClass, String title) {
        this.recordClass = recordClass;
        this.title = title;
    }

    public void addNewAliasToPut(INDataEntryBox box, String field, INDataEntryBoxType type) {
        aliases.put(field, box);
    }
}
