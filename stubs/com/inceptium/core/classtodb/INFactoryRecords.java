/* Stand-in for the host framework (com.inceptium), which no registry serves: reads records of a class. */
package com.inceptium.core.classtodb;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.classtodb.mysql.INQueryView;
import com.inceptium.core.websession.INWebSession;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class INFactoryRecords {

    private final INWebSession session;

    private INFactoryRecords(INWebSession session) {
        this.session = session;
    }

    public static INFactoryRecords getNewIstance(INWebSession session) {
        return new INFactoryRecords(session);
    }

    /**
     * The records of the class's table, or of an INQueryView's query, under the where, order and
     * limit text as given; params fill the where's "?" marks.
     */
    public List<INAbstractRecordObject> getRecordsObjects(Connection cnn, String where, String order, String limit, Class cls, Object... params) {
        List<INAbstractRecordObject> list = new ArrayList<>();
        try {
            INAbstractRecordObject probe = (INAbstractRecordObject) INAbstractRecordObject._new(cls);
            String from = probe instanceof INQueryView view ? "(" + view.getPersonalSQLQuery() + ") q" : cls.getSimpleName();
            try (PreparedStatement ps = cnn.prepareStatement("select * from " + from + " " + where + " " + order + " " + limit)) {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i]);
                }
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    INAbstractRecordObject record = (INAbstractRecordObject) INAbstractRecordObject._new(cls);
                    record.setSql_connection(cnn);
                    record.setWeb_Session(session);
                    record._load(rs);
                    list.add(record);
                }
            }
        } catch (java.sql.SQLException ex) {
            throw new IllegalStateException(ex);
        }
        return list;
    }
}
