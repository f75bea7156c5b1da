/* Stand-in for the host framework (com.inceptium), which no registry serves: what a box takes. */
package com.inceptium.gui.desktop.dataentry;

public enum INDataEntryBoxType {
    TEXT,
    NUMERIC;
}
