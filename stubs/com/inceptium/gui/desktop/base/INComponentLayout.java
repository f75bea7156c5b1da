/* Stand-in for the host framework (com.inceptium), which no registry serves: a form's layout. */
package com.inceptium.gui.desktop.base;

public enum INComponentLayout {
    VERTICAL_GRID;
}
