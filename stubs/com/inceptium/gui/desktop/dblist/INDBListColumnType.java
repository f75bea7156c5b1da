/* Stand-in for the host framework (com.inceptium), which no registry serves: a list column's type. */
package com.inceptium.gui.desktop.dblist;

public enum INDBListColumnType {
    TEXT,
    NUMERIC;
}
