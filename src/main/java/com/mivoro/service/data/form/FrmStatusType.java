/*
 * Dialog form defining booking states for the service area selected in "dblist_service_area" in
 * FrmServiceArea_Ring. Unlike the other child forms, the parent filter is written as an explicit
 * select command rather than passed to the data source constructor. New records come from
 * ServiceArea_Ring's "_getNewStatusType" command, seeded with the selected area's id. The list and
 * detail card share one data source, and the card shows a read-only code, type, description and
 * colour with a save button.
 */
package com.mivoro.service.data.form;

import com.mivoro.service.data.ServiceArea_Ring;
import com.mivoro.service.data.StatusType;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponentDirection;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;

public class FrmStatusType extends INStandardDataForm {

    @Override
    public void initComponent(INHttpRequestParams inhttpparam, INWebSession iweb_session) {
        super.initComponent(inhttpparam, iweb_session);
        
        setTitle("Definisci gli stati della prenotazione");
        setDimension(1000, 750);
        getCard_consultation().setTitle("Consultazione");
        getCard_detail().setTitle("Scheda");
        getCard_functions().setTitle("Funzioni");
        setDialogFrame(true);
        
        INDataSource datasource = new INDataSource(StatusType.class, "id_StatusType");
        // The command asks for records of StatusType, named by its canonical class name, where
        // id_ServiceArea_Ring matches the quoted id of the row selected in "dblist_service_area".
        // Parts are joined with "::", and renaming that list breaks the filter.
        datasource.setSelectRecordCommand("callappcommand?command=getrecords"
                + "::class=" + StatusType.class.getCanonicalName() 
                + "::incfilter=id_ServiceArea_Ring<eq>'@dblist_service_area'");
        // The same "@dblist_service_area" reference gives the new state its area id.
        datasource.setNewRecordCommand(ServiceArea_Ring.class, "_getNewStatusType", "id_ServiceArea_Ring=@dblist_service_area");
        
        INDBList lista = new INDBList("dbl_status_type", datasource, getCard_detail());
        lista.AddDBListColumn("Codice", "codStatusType", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Tipo dello Stato", "effectiveStatusType", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Descrizione", "descriptionStatusType", INDBListColumnType.TEXT);
        
        getCard_consultation().AddComponents(lista);
        
        getCard_detail().setDataSource(datasource);
        
        INDataEntryBox codStatusType = getCard_detail().AddNewDataEntryBox("Codice", "codStatusType", 0, 0);
        // The code cannot be typed, so it keeps whatever value the record holds when created or
        // loaded.
        codStatusType.setEditableBox(false);
        getCard_detail().AddNewDataEntryBox("Tipo dello Stato", "effectiveStatusType", 0, 0);
        getCard_detail().AddNewDataEntryBox("Descrizione", "descriptionStatusType", 0, 1);
        getCard_detail().AddNewDataEntryBox("Colore Distintivo", "colorRow", 0, 1);
        
        INButton bt_salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 2);
        // The button is centred within its cell.
        bt_salva.setComponentDirection(INComponentDirection.CENTER);
        bt_salva.setActionEvent(new INActionEvt_UpdateDB(StatusType.class));
        bt_salva.setText("Salva");
        
        // The panel at (0,2) holds the save button, and right alignment is applied to that panel
        // as a whole.
        getCard_detail()._getPanelFromPosition(0, 2).setComponentDirection(INComponentDirection.RIGHT);
    }
    
}
