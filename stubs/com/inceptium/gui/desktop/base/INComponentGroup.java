/* Stand-in for the host framework (com.inceptium), which no registry serves: a group of components (a
 * card, a form) with its data source and the record it shows. */
package com.inceptium.gui.desktop.base;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class INComponentGroup extends INComponent {

    public final List<INComponent> components = new ArrayList<>();
    public INDataSource dataSource;
    public INAbstractRecordObject record;
    private final Map<String, INComponent> panels = new HashMap<>();

    public void AddComponents(INComponent component) {
        components.add(component);
    }

    public void setDataSource(INDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public INDataEntryBox AddNewDataEntryBox(String label, String field, int x, int y) {
        return AddNewDataEntryBox(label, field, x, y, INDataEntryBoxType.TEXT);
    }

    public INDataEntryBox AddNewDataEntryBox(String label, String field, int x, int y, INDataEntryBoxType type) {
        INDataEntryBox box = new INDataEntryBox(label, field, type, this);
        components.add(box);
        return box;
    }

    public <T extends INComponent> T AddNewComponentInGrid(Class<T> cls, String name, int x, int y) {
        T component = cls.cast(INAbstractRecordObject._new(cls));
        component.name = name;
        components.add(component);
        return component;
    }

    public INComponent _getPanelFromPosition(int x, int y) {
        return panels.computeIfAbsent(x + "," + y, k -> new INComponent());
    }
}
