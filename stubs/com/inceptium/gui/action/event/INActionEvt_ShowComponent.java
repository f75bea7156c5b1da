/* Stand-in for the host framework (com.inceptium), which no registry serves: opens a form on top. */
package com.inceptium.gui.action.event;

public class INActionEvt_ShowComponent extends INActionEvt {

    public final Class form;

    public INActionEvt_ShowComponent(Class form) {
        this.form = form;
    }
}
