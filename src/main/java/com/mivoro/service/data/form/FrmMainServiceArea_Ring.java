/*
 * Top level of the area hierarchy: lists MainServiceArea_Ring records by code, description and app
 * title, and edits the selected one in the detail card. Unlike the child forms, its data source
 * has no parent field or list, and the list and the detail card share one data source object. The
 * list name "dblist_MainServiceArea_Ring" is referenced by FrmServiceArea_Ring to filter and
 * create sub-areas, so renaming it breaks that form. A button opens FrmServiceArea_Ring for the
 * selected main area.
 */
package com.mivoro.service.data.form;

import com.mivoro.service.data.MainServiceArea_Ring;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;

public class FrmMainServiceArea_Ring extends INStandardDataForm {

    @Override
    public void initComponent(INHttpRequestParams inhttpparam, INWebSession iweb_session) {
        super.initComponent(inhttpparam, iweb_session);
        getCard_consultation().setText("Consultazione");
        getCard_detail().setText("Scheda");
        getCard_functions().setText("Funzioni");
        
        setDimension(1000, 650);
        setTitle("Getione Aree Ricreative");
        
        // Only the key field is given, with no parent field or list as the child forms pass.
        INDataSource datasource = new INDataSource(MainServiceArea_Ring.class, "id_MainServiceArea_Ring");
        
        INDBList lista = new INDBList("dblist_MainServiceArea_Ring", datasource, getCard_detail());
         
        lista.AddDBListColumn("Codice Area", "mainServiceAreaCode", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Descrizione", "description", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Titolo in App", "titleInApp", INDBListColumnType.TEXT);
        
        getCard_consultation().AddComponents(lista);
        
        // This reuses the list's data source object, while FrmAccomodation builds a second one for
        // its card.
        getCard_detail().setDataSource(datasource);
        
        getCard_detail().AddNewDataEntryBox("Codice Area", "mainServiceAreaCode", 0, 0);
        getCard_detail().AddNewDataEntryBox("Descrizione", "description", 0, 1);
        getCard_detail().AddNewDataEntryBox("Titolo in App", "titleInApp", 0, 2);
        
        INButton bt_serviceArea = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_serviceArea", 0, 3);
        bt_serviceArea.setText("Sotto Aree Ricreative");
        bt_serviceArea.setBackgroundColor("#85c997");
        // FrmServiceArea_Ring reads the row selected in this list through
        // "@dblist_MainServiceArea_Ring".
        bt_serviceArea.setActionEvent(new INActionEvt_ShowComponent(FrmServiceArea_Ring.class));
        
        INButton bt_salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 4);
        bt_salva.setText("Salva");
        // No confirmation arguments are passed here, unlike the save in FrmAccomodation.
        bt_salva.setActionEvent(new INActionEvt_UpdateDB(MainServiceArea_Ring.class));
        
    }
    
}
