/* Stand-in for the host framework (com.inceptium), which no registry serves: the title and message of a
 * session's next message box. */
package com.inceptium.gui.desktop.form.dialog;

public class INDialogDataForSessionBasic {

    private final String title;
    private final String message;

    public INDialogDataForSessionBasic(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
