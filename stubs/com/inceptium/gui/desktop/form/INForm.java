/* Stand-in for the host framework (com.inceptium), which no registry serves: a form, built by its own
 * initComponent when the desktop opens it. */
package com.inceptium.gui.desktop.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.base.INComponentLayout;

public class INForm extends INComponentGroup {

    public INWebSession session;

    public void initComponent(INHttpRequestParams param, INWebSession session) {
        this.session = session;
    }

    public void setDimension(int width, int height) {
    }

    public void setDialogFrame(boolean dialog) {
    }

    public void setComponentLayout(INComponentLayout layout) {
    }

    public void setPadding(int padding) {
    }
}
