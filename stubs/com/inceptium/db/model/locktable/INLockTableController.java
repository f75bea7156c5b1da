/* Stand-in for the host framework (com.inceptium), which no registry serves: hands out the next code of a
 * table's field, the prefix and two digits (AAA01, AAA02, ...), under a lock so that no code is
 * given twice. */
package com.inceptium.db.model.locktable;

import com.inceptium.util.code.INCodeGeneration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class INLockTableController {

    // the last number given, by connection and "table.field": a code given but not yet saved counts
    private static final Map<Connection, Map<String, Integer>> GIVEN = new WeakHashMap<>();

    private final Connection cnn;
    private final INCodeGeneration generation;

    public INLockTableController(Connection cnn, INCodeGeneration generation) {
        this.cnn = cnn;
        this.generation = generation;
    }

    public String getNewUniqueCodeForTable(Class cls, String field) {
        String prefix = generation.getPrefix();
        synchronized (GIVEN) {
            Map<String, Integer> given = GIVEN.computeIfAbsent(cnn, c -> new HashMap<>());
            int last = given.getOrDefault(cls.getSimpleName() + "." + field, 0);
            try (PreparedStatement ps = cnn.prepareStatement("select " + field + " from " + cls.getSimpleName() + " where " + field + " like ?")) {
                ps.setString(1, prefix + "%");
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    String number = rs.getString(1).substring(prefix.length());
                    if (number.matches("\\d+")) {
                        last = Math.max(last, Integer.parseInt(number));
                    }
                }
            } catch (SQLException ex) {
                throw new IllegalStateException(ex);
            }
            given.put(cls.getSimpleName() + "." + field, last + 1);
            return prefix + String.format("%02d", last + 1);
        }
    }
}
