/* Stand-in for the host framework (com.inceptium), which no registry serves: where a list or card takes its
 * records: a class, its key, an optional parent link, and optional new-record and select commands. */
package com.inceptium.gui.desktop.db;

public class INDataSource {

    public final Class recordClass;
    public final String keyField;
    public final String parentField;
    public final String parentList;
    public Class newRecordClass;
    public String newRecordMethod;
    public String newRecordParams;
    public String selectRecordCommand;

    public INDataSource(Class recordClass) {
        this(recordClass, null, null, null);
    }

    public INDataSource(Class recordClass, String keyField) {
        this(recordClass, keyField, null, null);
    }

    public INDataSource(Class recordClass, String keyField, String parentField, String parentList) {
        this.recordClass = recordClass;
        this.keyField = keyField;
        this.parentField = parentField;
        this.parentList = parentList;
    }

    public void setNewRecordCommand(Class cls, String method, String params) {
        newRecordClass = cls;
        newRecordMethod = method;
        newRecordParams = params;
    }

    public void setSelectRecordCommand(String command) {
        selectRecordCommand = command;
    }
}
