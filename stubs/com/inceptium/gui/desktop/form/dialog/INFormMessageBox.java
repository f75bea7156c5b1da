/* Stand-in for the host framework (com.inceptium), which no registry serves: a box with the session's dialog
 * title and message. */
package com.inceptium.gui.desktop.form.dialog;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.form.INForm;

public class INFormMessageBox extends INForm {

    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        setTitle(session.getDialogDataSession().getTitle());
        INComponent message = new INComponent();
        message.setText(session.getDialogDataSession().getMessage());
        AddComponents(message);
    }
}
