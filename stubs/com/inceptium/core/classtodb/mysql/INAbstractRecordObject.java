/* Stand-in for the host framework (com.inceptium), which no registry serves: a record of a table named as
 * its class, with a column for each field saved by INAnnClass, plus record_deleted and lastupdate. */
package com.inceptium.core.classtodb.mysql;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.websession.INWebSession;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class INAbstractRecordObject {

    // lastupdate grows with every write, so that "most recently updated" is never a tie
    private static final AtomicLong CLOCK = new AtomicLong();

    private Connection sql_connection;
    private INWebSession web_Session;
    private String lastInsertID = "";

    public Connection getSql_connection() {
        return sql_connection;
    }

    public void setSql_connection(Connection sql_connection) {
        this.sql_connection = sql_connection;
    }

    public INWebSession getWeb_Session() {
        return web_Session;
    }

    public void setWeb_Session(INWebSession web_Session) {
        this.web_Session = web_Session;
    }

    public void beforeRecordInsert() {
    }

    /** The classes whose tables this one's needs first. */
    public List<Class> _getClassDependentTable() {
        return null;
    }

    public boolean _isPartOfCompanySpace() {
        return true;
    }

    public String _getLastInsertIDInConnection() {
        return lastInsertID;
    }

    /** The id field: "id_" and the class's simple name. */
    public String _getIdField() {
        return "id_" + getClass().getSimpleName();
    }

    public String _getID() {
        return String.valueOf(_get(this, _getIdField()));
    }

    /** Inserts the record, with a new UUID when its id is empty. */
    public SQL_EXECUTE_STATUS addToDB() {
        beforeRecordInsert();
        if (_getID().isEmpty()) {
            _set(this, _getIdField(), UUID.randomUUID().toString());
        }
        List<Field> fields = _savedFields(getClass());
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        for (Field f : fields) {
            names.append(f.getName()).append(", ");
            marks.append("?, ");
        }
        String sql = "insert into " + getClass().getSimpleName() + " (" + names + "lastupdate) values (" + marks + "?)";
        SQL_EXECUTE_STATUS status = write(sql, fields, null);
        if (status == SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
            lastInsertID = _getID();
        }
        return status;
    }

    /** Writes the saved fields to the row with this record's id. */
    public SQL_EXECUTE_STATUS updateCurrentIDToDB(boolean flag) {
        List<Field> fields = _savedFields(getClass());
        StringBuilder sets = new StringBuilder();
        for (Field f : fields) {
            sets.append(f.getName()).append("=?, ");
        }
        return write("update " + getClass().getSimpleName() + " set " + sets + "lastupdate=? where " + _getIdField() + "=?", fields, _getID());
    }

    private SQL_EXECUTE_STATUS write(String sql, List<Field> fields, String id) {
        try (PreparedStatement ps = sql_connection.prepareStatement(sql)) {
            int i = 1;
            for (Field f : fields) {
                ps.setObject(i++, f.get(this));
            }
            ps.setTimestamp(i++, new Timestamp(CLOCK.updateAndGet(t -> Math.max(t + 1, System.currentTimeMillis()))));
            if (id != null) {
                ps.setString(i, id);
            }
            ps.executeUpdate();
            return SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS;
        } catch (SQLException | IllegalAccessException ex) {
            Logger.getLogger(INAbstractRecordObject.class.getName()).log(Level.SEVERE, sql, ex);
            return SQL_EXECUTE_STATUS.SQL_ERROR;
        }
    }

    /** Takes the row's columns into the fields of the same name. */
    public void _load(ResultSet rs) throws SQLException {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
            if (_field(getClass(), rs.getMetaData().getColumnLabel(i)) != null) {
                _set(this, rs.getMetaData().getColumnLabel(i), rs.getObject(i));
            }
        }
    }

    /** The JSON object of the fields with json_Include = "1". */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                INAnnClass ann = f.getAnnotation(INAnnClass.class);
                if (ann != null && ann.json_Include().equals("1")) {
                    json.put(f.getName(), _get(this, f.getName()));
                }
            }
        }
        return json.toString();
    }

    public static List<Field> _savedFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                INAnnClass ann = f.getAnnotation(INAnnClass.class);
                if (ann != null && ann.save().equals("1")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public static Field _field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    public static Object _new(Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The value of an object's field, null when it has no such field. */
    public static Object _get(Object target, String name) {
        try {
            Field f = _field(target.getClass(), name);
            return f == null ? null : f.get(target);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Sets an object's field, turning text or numbers into the field's type ("" is 0). */
    public static void _set(Object target, String name, Object value) {
        try {
            Field f = _field(target.getClass(), name);
            String text = value == null ? "" : value.toString().trim();
            if (f.getType() == int.class) {
                f.setInt(target, text.isEmpty() ? 0 : (int) Double.parseDouble(text));
            } else if (f.getType() == double.class) {
                f.setDouble(target, text.isEmpty() ? 0 : Double.parseDouble(text));
            } else if (f.getType() == boolean.class) {
                f.setBoolean(target, Boolean.parseBoolean(text));
            } else {
                f.set(target, value == null ? "" : value.toString());
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
