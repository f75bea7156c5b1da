/* Stand-in for the host framework (com.inceptium), which no registry serves: a button; its event runs on click. */
package com.inceptium.gui.desktop.button;

import com.inceptium.gui.desktop.base.INComponent;

public class INButton extends INComponent {
}
