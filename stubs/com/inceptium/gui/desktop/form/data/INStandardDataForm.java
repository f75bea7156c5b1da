/* Stand-in for the host framework (com.inceptium), which no registry serves: a data form with three cards:
 * consultation (the lists), detail (the selected record) and functions. */
package com.inceptium.gui.desktop.form.data;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.form.INForm;

public class INStandardDataForm extends INForm {

    private final INComponentGroup card_consultation = new INComponentGroup();
    private final INComponentGroup card_detail = new INComponentGroup();
    private final INComponentGroup card_functions = new INComponentGroup();

    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        AddComponents(card_consultation);
        AddComponents(card_detail);
        AddComponents(card_functions);
    }

    public INComponentGroup getCard_consultation() {
        return card_consultation;
    }

    public INComponentGroup getCard_detail() {
        return card_detail;
    }

    public INComponentGroup getCard_functions() {
        return card_functions;
    }
}
