/*
 * Dialog form for the sub-areas of the main area selected in "dblist_MainServiceArea_Ring". Its
 * list, "dblist_service_area", is the parent reference that FrmPointServiceArea_Ring and
 * FrmStatusType filter on and seed new records from. New sub-areas come from
 * MainServiceArea_Ring's "addNewArea" command with the selected main area's id. The detail card
 * edits code, description, operator type (picked from PersonType), app title and a form code
 * offered as GRIGLIA or SCHEDULER. Buttons open the area's points, FrmCoordinateSettings and the
 * area's status types.
 */
package com.mivoro.service.data.form;

import com.eterea.data.registry.person.PersonType;
import com.mivoro.service.data.MainServiceArea_Ring;
import com.mivoro.service.data.ServiceArea_Ring;
import com.mivoro.service.data.virtual.form.FrmCoordinateSettings;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;

public class FrmServiceArea_Ring extends INStandardDataForm{

    @Override
    public void initComponent(INHttpRequestParams inhttpparam, INWebSession iweb_session) {
        super.initComponent(inhttpparam, iweb_session);
        getCard_consultation().setText("Consultazione");
        getCard_detail().setText("Scheda");
        getCard_functions().setText("Funzioni");
        
        setDimension(1000, 650);
        setTitle("Getione Aree Ricreative");
        setDialogFrame(true);
        
        // The key field id_MainServiceArea_Ring is paired with the main form's list, so only
        // sub-areas of the selected main area are listed.
        INDataSource datasource = new INDataSource(ServiceArea_Ring.class, "id_ServiceArea_Ring", "id_MainServiceArea_Ring", "dblist_MainServiceArea_Ring");
        // "@dblist_MainServiceArea_Ring" gives the selected main area's id to the new record.
        datasource.setNewRecordCommand(MainServiceArea_Ring.class, "addNewArea", "id_MainServiceArea_Ring=@dblist_MainServiceArea_Ring");
        
        // Both FrmPointServiceArea_Ring and FrmStatusType refer to this list by name, so renaming
        // it breaks their filters and new-record commands.
        INDBList lista = new INDBList("dblist_service_area", datasource, getCard_detail());
        
        lista.AddDBListColumn("Codice Area", "serviceAreaCode", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Descrizione", "description", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Titolo in App", "titleInApp", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Codice Scheda", "formCode", INDBListColumnType.TEXT);
        
        getCard_consultation().AddComponents(lista);
        
        getCard_detail().setDataSource(datasource);
        
        getCard_detail().AddNewDataEntryBox("Codice Area", "serviceAreaCode", 0, 0);
        getCard_detail().AddNewDataEntryBox("Descrizione", "description", 0, 1);
        INDataEntryBox agentCode = getCard_detail().AddNewDataEntryBox("Codice operatore", "agentCode", 0, 2);
        INDataEntryBox agentDescription = getCard_detail().AddNewDataEntryBox("Descrizione", "agentDescription", 0, 2);
        // The description is read-only and is filled by the PersonType choice below.
        agentDescription.setEditableBox(false);
        // Choosing a PersonType copies its personType into the operator code box and its typeNote
        // into the description box.
        INActionEvt_DataChoice choiceAgent = new INActionEvt_DataChoice(PersonType.class, "Seleziona il tipo di operatore");
        choiceAgent.addNewAliasToPut(agentCode, "personType", INDataEntryBoxType.TEXT);
        choiceAgent.addNewAliasToPut(agentDescription, "typeNote", INDataEntryBoxType.TEXT);
        agentCode.setActionEvent(choiceAgent);
        getCard_detail().AddNewDataEntryBox("Titolo in App", "titleInApp", 0, 3);
        INDataEntryBox formCode = getCard_detail().AddNewDataEntryBox("CodiceScheda", "formCode", 0, 3);
        // The box is given two preset values, GRIGLIA and SCHEDULER, which also appear in the list
        // column "Codice Scheda".
        formCode.getComboBoxList().add("GRIGLIA");
        formCode.getComboBoxList().add("SCHEDULER");
        
        // All three navigation buttons are placed in cell (0,4). They have distinct component
        // names, and "bt_misure" is the one that opens the points form.
        INButton bt_puntiArea = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_misure", 0, 4);
        bt_puntiArea.setText("Posti ricreativi nell'Area");
        bt_puntiArea.setBackgroundColor("#85c997");
        bt_puntiArea.setActionEvent(new INActionEvt_ShowComponent(FrmPointServiceArea_Ring.class));
        
        INButton bt_gestisciArea = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_gestisci", 0, 4);
        bt_gestisciArea.setText("Gestisci posti ricreativi nell'Area");
        bt_gestisciArea.setBackgroundColor("#85c997");
        // FrmCoordinateSettings is opened while this list still holds the selected area.
        bt_gestisciArea.setActionEvent(new INActionEvt_ShowComponent(FrmCoordinateSettings.class));
        
        INButton bt_gestiscistati = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_gestiscistati", 0, 4);
        bt_gestiscistati.setText("Gestisci stati dell'Area");
        bt_gestiscistati.setBackgroundColor("#85c997");
        bt_gestiscistati.setActionEvent(new INActionEvt_ShowComponent(FrmStatusType.class));
        
        INButton bt_salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 5);
        bt_salva.setText("Salva");
        // This saves the ServiceArea_Ring record shown in the detail card, with no confirmation
        // arguments.
        bt_salva.setActionEvent(new INActionEvt_UpdateDB(ServiceArea_Ring.class));
        
    }
    
}
