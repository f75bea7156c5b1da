/* Stand-in for the host framework (com.inceptium), which no registry serves: what a button or a box does;
 * the desktop stand-in (INDesktop) runs it. */
package com.inceptium.gui.action.event;

public abstract class INActionEvt {
}
