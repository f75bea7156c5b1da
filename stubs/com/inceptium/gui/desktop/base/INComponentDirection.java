/* Stand-in for the host framework (com.inceptium), which no registry serves: a component's alignment. */
package com.inceptium.gui.desktop.base;

public enum INComponentDirection {
    CENTER,
    RIGHT;
}
