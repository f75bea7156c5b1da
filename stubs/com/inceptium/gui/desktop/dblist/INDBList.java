/* Stand-in for the host framework (com.inceptium), which no registry serves: a list of a data source's
 * rows; its selected row shows in its card. */
package com.inceptium.gui.desktop.dblist;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.db.INDataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class INDBList extends INComponent {

    public final INDataSource dataSource;
    public final INComponentGroup card;
    /** Each column's field and label. */
    public final Map<String, String> columns = new LinkedHashMap<>();
    public List<INAbstractRecordObject> rows = new ArrayList<>();
    public INAbstractRecordObject selected;

    public INDBList(String name, INDataSource dataSource, INComponentGroup card) {
        this.name = name;
        this.dataSource = dataSource;
        this.card = card;
    }

    public void AddDBListColumn(String label, String field, INDBListColumnType type) {
        columns.put(field, label);
    }

    public void setHeight(int height) {
    }
}
