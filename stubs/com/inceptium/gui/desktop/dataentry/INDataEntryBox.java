/* Stand-in for the host framework (com.inceptium), which no registry serves: a box bound to a field of its
 * group's record. */
package com.inceptium.gui.desktop.dataentry;

import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentGroup;

import java.util.ArrayList;
import java.util.List;

public class INDataEntryBox extends INComponent {

    public final String label;
    public final String field;
    public final INDataEntryBoxType type;
    public final INComponentGroup group;
    public String value = "";
    public boolean editable = true;
    public boolean calculateOnLostFocus;
    private final List<String> comboBoxList = new ArrayList<>();

    public INDataEntryBox(String label, String field, INDataEntryBoxType type, INComponentGroup group) {
        this.label = label;
        this.field = field;
        this.type = type;
        this.group = group;
    }

    public void setEditableBox(boolean editable) {
        this.editable = editable;
    }

    public void setDataCalculateOnLostFocus(boolean calculate) {
        this.calculateOnLostFocus = calculate;
    }

    /** The values the box takes; empty for any value. */
    public List<String> getComboBoxList() {
        return comboBoxList;
    }
}
