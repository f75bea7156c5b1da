/* Stand-in for the host framework (com.inceptium), which no registry serves: a user's session: its database connection, variables and dialog data. */
package com.inceptium.core.websession;

import com.inceptium.gui.desktop.form.dialog.INDialogDataForSessionBasic;

import java.sql.Connection;

public class INWebSession {

    private final Connection cnn_sql;
    private final INVariablesContainer variablesContainer = new INVariablesContainer();
    private INDialogDataForSessionBasic dialogDataSession;

    public INWebSession(Connection cnn_sql) {
        this.cnn_sql = cnn_sql;
    }

    public Connection getCnn_sql() {
        return cnn_sql;
    }

    public INVariablesContainer getVariablesContainer() {
        return variablesContainer;
    }

    public INDialogDataForSessionBasic getDialogDataSession() {
        return dialogDataSession;
    }

    public void setDialogDataSession(INDialogDataForSessionBasic dialogDataSession) {
        this.dialogDataSession = dialogDataSession;
    }

    /** No dictionary here: the text stays as it is. */
    public String translate(String text) {
        return text;
    }
}
