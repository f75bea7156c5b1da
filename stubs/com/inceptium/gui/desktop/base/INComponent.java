/* Stand-in for the host framework (com.inceptium), which no registry serves: a component of a form: its
 * name, text and event. Sizes, colours and alignment are not drawn here. */
package com.inceptium.gui.desktop.base;

import com.inceptium.gui.action.event.INActionEvt;

public class INComponent {

    public String name = "";
    public String text = "";
    public INActionEvt event;

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.text = title;
    }

    public void setActionEvent(INActionEvt event) {
        this.event = event;
    }

    public void setBackgroundColor(String color) {
    }

    public void setComponentDirection(INComponentDirection direction) {
    }
}
