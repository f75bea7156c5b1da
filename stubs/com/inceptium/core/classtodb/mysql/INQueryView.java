/* Stand-in for the host framework (com.inceptium), which no registry serves: a record read from its own query,
 * keeping every column of it. It has no table. */
package com.inceptium.core.classtodb.mysql;

import org.json.JSONObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class INQueryView extends INAbstractRecordObject {

    private final Map<String, Object> columns = new LinkedHashMap<>();

    public abstract String getPersonalSQLQuery();

    @Override
    public void _load(ResultSet rs) throws SQLException {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
            Object value = rs.getObject(i);
            columns.put(rs.getMetaData().getColumnLabel(i), value == null ? JSONObject.NULL : value);
        }
    }

    @Override
    public String toJsonString() {
        return new JSONObject(columns).toString();
    }
}
