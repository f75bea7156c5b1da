/*
 * Dialog form managing the points of the service area selected in "dblist_service_area", the list
 * in FrmServiceArea_Ring. Its own list, "db_list_point", is in turn the parent reference that
 * FrmAccomodation filters on, and that form is opened by the "Posti letto" button. New points are
 * created through ServiceArea_Ring's "addNewPoint" command with the selected area's id. The detail
 * card edits description, code, type, article, order, capacity, grid bounds and device code. The
 * article code box opens a choice over QArticlesRegistrySizeColor that fills the code and
 * description boxes.
 */
package com.mivoro.service.data.form;

import com.eterea.data.registry.articles.QArticlesRegistrySizeColor;
import com.mivoro.service.data.PointServiceArea_Ring;
import com.mivoro.service.data.ServiceArea_Ring;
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

public class FrmPointServiceArea_Ring extends INStandardDataForm{

    @Override
    public void initComponent(INHttpRequestParams inhttpparam, INWebSession iweb_session) {
        super.initComponent(inhttpparam, iweb_session);
        setDimension(750, 750);
        setTitle("Gestione Punti Area Ricreativa");
        setDialogFrame(true);
        
        // The key field id_ServiceArea_Ring is paired with FrmServiceArea_Ring's list, so only
        // points of the selected area are listed.
        INDataSource datapoint = new INDataSource(PointServiceArea_Ring.class, "id_PointServiceArea_Ring", "id_ServiceArea_Ring", "dblist_service_area");
        // The command runs on the parent class ServiceArea_Ring, not on PointServiceArea_Ring,
        // with "@dblist_service_area" giving the selected area's id.
        datapoint.setNewRecordCommand(ServiceArea_Ring.class, "addNewPoint", "id_ServiceArea_Ring=@dblist_service_area");
        // FrmAccomodation refers to this list by the name "db_list_point", so the name must stay
        // in step with it.
        INDBList lista = new INDBList("db_list_point", datapoint, getCard_detail());
        
        lista.AddDBListColumn("Descrizione Punto", "pointDescription", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Descrizione Articolo", "articleDescription", INDBListColumnType.TEXT);
        lista.AddDBListColumn("Ordine", "progressiveOrder", INDBListColumnType.NUMERIC);
        lista.setHeight(450);
        
        getCard_consultation().AddComponents(lista);
        
        getCard_detail().setDataSource(datapoint);
        
        getCard_detail().AddNewDataEntryBox("Descrizione Punto", "pointDescription", 0, 0);
        // The code and type that ring calls look the point up by.
        getCard_detail().AddNewDataEntryBox("Codice Punto", "pointCode", 0, 0);
        getCard_detail().AddNewDataEntryBox("Tipo", "type", 0, 0);
        
        INDataEntryBox codice_articolo = getCard_detail().AddNewDataEntryBox("Codice Articolo", "articleCode", 0, 1);
        INDataEntryBox descrizione = getCard_detail().AddNewDataEntryBox("Descrizione Articolo", "articleDescription", 0, 1);
        // The description is read-only and is filled by the article choice set up below.
        descrizione.setEditableBox(false);
        
        // Each alias copies a field of the chosen article into a box: codTot goes to the code box
        // and ArticleDescription to the read-only description. The size and color aliases are
        // passed with no target box.
        INActionEvt_DataChoice dataChoiceArticle = new INActionEvt_DataChoice(QArticlesRegistrySizeColor.class, "Seleziona l'articolo");
        dataChoiceArticle.addNewAliasToPut(codice_articolo, "codTot", INDataEntryBoxType.TEXT);
        dataChoiceArticle.addNewAliasToPut(descrizione, "ArticleDescription", INDataEntryBoxType.TEXT);
        dataChoiceArticle.addNewAliasToPut (null, "articleSizeDes", INDataEntryBoxType.TEXT);
        dataChoiceArticle.addNewAliasToPut(null, "articleColorDes", INDataEntryBoxType.TEXT);
        // The choice is attached to the code box, so picking an article starts from that box.
        codice_articolo.setActionEvent(dataChoiceArticle);
        
        getCard_detail().AddNewDataEntryBox("Ordine Progressivo", "progressiveOrder", 0, 2, INDataEntryBoxType.NUMERIC);
        getCard_detail().AddNewDataEntryBox("Numero ospiti massimo", "maxCapacity", 0, 2, INDataEntryBoxType.NUMERIC);
        // The X and Y labels edit startRow and startColumn, and the "Fine" boxes edit endRow and
        // endColumn. ActionCreatePoint sets only the start pair on the points it generates.
        getCard_detail().AddNewDataEntryBox("X", "startRow", 0, 2, INDataEntryBoxType.NUMERIC);
        getCard_detail().AddNewDataEntryBox("Y", "startColumn", 0, 2, INDataEntryBoxType.NUMERIC);
        getCard_detail().AddNewDataEntryBox("Fine X", "endRow", 0, 3, INDataEntryBoxType.NUMERIC);
        getCard_detail().AddNewDataEntryBox("Fine Y", "endColumn", 0, 3, INDataEntryBoxType.NUMERIC);
        getCard_detail().AddNewDataEntryBox("Codice dispositivo", "deviceCode", 0, 4);
        
        INButton bt_accomodation = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_accomodation", 0, 5);
        bt_accomodation.setText("Posti letto");
        bt_accomodation.setBackgroundColor("#85c997");
        // FrmAccomodation lists only the beds of the point currently selected in "db_list_point".
        bt_accomodation.setActionEvent(new INActionEvt_ShowComponent(FrmAccomodation.class));
        
        INButton bt_salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 6);
        bt_salva.setText("Salva");
        bt_salva.setActionEvent(new INActionEvt_UpdateDB(PointServiceArea_Ring.class));
    }
    
}
