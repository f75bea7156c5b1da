/* Stand-in for the host framework (com.inceptium), which no registry serves: saves the card's record of a
 * class, after a question when one is given. */
package com.inceptium.gui.action.event;

public class INActionEvt_UpdateDB extends INActionEvt {

    public final Class recordClass;
    public final boolean ask;
    public final String question;

    public INActionEvt_UpdateDB(Class recordClass) {
        this(recordClass, false, "");
    }

    public INActionEvt_UpdateDB(Class recordClass, boolean ask, String question) {
        this.recordClass = recordClass;
        this.ask = ask;
        this.question = question;
    }
}
