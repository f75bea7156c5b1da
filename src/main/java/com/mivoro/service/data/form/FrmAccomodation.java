/*
 * Builds a dialog form listing and editing the Accomodation records of the point selected in
 * "db_list_point", the list that FrmPointServiceArea_Ring creates and from which this form is
 * opened. The list's data source is tied to that selection through id_PointServiceArea_Ring. New
 * records are produced by Accomodation's "_getNewAccomodation" command, seeded with the same id.
 * The detail card uses a separate Accomodation data source, with a description box, a numeric
 * quantity box and a save button that carries a confirmation question.
 */
package com.mivoro.service.data.form;

import com.mivoro.service.data.Accomodation;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;

public class FrmAccomodation extends INStandardDataForm {

    @Override
    public void initComponent(INHttpRequestParams inhttpparam, INWebSession iweb_session) {
        super.initComponent(inhttpparam, iweb_session);
        
        setTitle("Lista accomodamenti");
        setDimension(1000, 700);
        getCard_consultation().setTitle("Consultazione");
        getCard_detail().setTitle("Scheda");
        getCard_functions().setTitle("Funzioni");
        setDialogFrame(true);
        
        // The key field id_PointServiceArea_Ring is paired with the list name "db_list_point".
        // Renaming that list in FrmPointServiceArea_Ring breaks this link.
        INDataSource datasource = new INDataSource(Accomodation.class, "id_Accomodation", "id_PointServiceArea_Ring", "db_list_point");
        // "@db_list_point" refers to the point selected in that list, so a new accommodation
        // receives that point's id.
        datasource.setNewRecordCommand(Accomodation.class, "_getNewAccomodation", "id_PointServiceArea_Ring=@db_list_point");
        
        INDBList lista = new INDBList("db_accomodation", datasource, getCard_detail());
        lista.AddDBListColumn("Descrizione", "description", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Quantity", "quantity", INDBListColumnType.TEXT);
        lista.setHeight(400);
        getCard_consultation().AddComponents(lista);
        
        // Unlike the list, the detail card's source names no parent field or list.
        INDataSource datascheda = new INDataSource(Accomodation.class);
        getCard_detail().setDataSource(datascheda);
        getCard_detail().AddNewDataEntryBox("Descrizione stanza", "description", 0, 0);
        getCard_detail().AddNewDataEntryBox("Quantity", "quantity", 0, 1, INDataEntryBoxType.NUMERIC);
        
        INButton salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 4);
        // The string is the question shown before the save.
        salva.setActionEvent(new INActionEvt_UpdateDB(Accomodation.class, true, "Salvo i dati nella scheda?"));
        salva.setText("Salva");
    }
    
}
