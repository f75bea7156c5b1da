/*
 * Builds a dialog form for editing CoordinateSettings records, keyed by id_CoordinateSettings: an
 * article code with a read-only description, start and end X/Y values, and a button that runs
 * ActionCreatePoint. Every entry box belongs to one component group bound to that data source, and
 * the second argument of each box names the record field it edits. Picking an article from the
 * QArticlesRegistrySizeColor choice fills the code and description boxes.
 */
package com.mivoro.service.data.virtual.form;

import com.eterea.data.registry.articles.QArticlesRegistrySizeColor;
import com.mivoro.service.data.action.ActionCreatePoint;
import com.mivoro.service.data.virtual.CoordinateSettings;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_ExecuteCommand;
import com.inceptium.gui.action.event.INActionParameterType;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.base.INComponentLayout;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.form.INForm;

public class FrmCoordinateSettings extends INForm{

    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session){
        // The base form is set up from the request parameters and session before this form's
        // layout, title and fields are configured.
        super.initComponent(param, session);
        setComponentLayout(INComponentLayout.VERTICAL_GRID);
        setDialogFrame(true);
        setTitle("Gestisci Area");
        setDimension(900, 750);
        
        
        INDataSource datasource = new INDataSource(CoordinateSettings.class, "id_CoordinateSettings");
        INComponentGroup gruppocampi = new INComponentGroup();
        gruppocampi.setDataSource(datasource);
        
        AddComponents(gruppocampi);

        // The last two numbers place the box in the grid: code and description share 0,0, X and Y
        // share 0,1, the end values share 0,2, and the button sits at 0,3.
        INDataEntryBox codice_articolo = gruppocampi.AddNewDataEntryBox("Codice Articolo", "articleCode", 0, 0);
        codice_articolo.setDataCalculateOnLostFocus(true);
        
        INDataEntryBox descrizione = gruppocampi.AddNewDataEntryBox("Descrizione Articolo", "articleDescription", 0, 0);
        // The description cannot be typed in, so it is filled only when an article is picked from
        // the choice dialog.
        descrizione.setEditableBox(false);
        
        INActionEvt_DataChoice dataChoiceArticle = new INActionEvt_DataChoice(QArticlesRegistrySizeColor.class, "Seleziona l'articolo");
        dataChoiceArticle.addNewAliasToPut(codice_articolo, "codTot", INDataEntryBoxType.TEXT);
        dataChoiceArticle.addNewAliasToPut(descrizione, "ArticleDescription", INDataEntryBoxType.TEXT);
        // The size and color aliases get null target boxes, so no field on this form receives
        // them.
        dataChoiceArticle.addNewAliasToPut(null, "articleSizeDes", INDataEntryBoxType.TEXT);
        dataChoiceArticle.addNewAliasToPut(null, "articleColorDes", INDataEntryBoxType.TEXT);
        codice_articolo.setActionEvent(dataChoiceArticle);
        
        INDataEntryBox row = gruppocampi.AddNewDataEntryBox("X", "startRow", 0, 1);
        row.setDataCalculateOnLostFocus(true);
        INDataEntryBox column = gruppocampi.AddNewDataEntryBox("Y", "startColumn", 0, 1);
        column.setDataCalculateOnLostFocus(true);
        INDataEntryBox endRow = gruppocampi.AddNewDataEntryBox("Fine X", "endRow", 0, 2);
        endRow.setDataCalculateOnLostFocus(true);
        INDataEntryBox endColumn = gruppocampi.AddNewDataEntryBox("Fine Y", "endColumn", 0, 2);
        endColumn.setDataCalculateOnLostFocus(true);
        
        //Button per generare i punti
        INButton bt_genera = gruppocampi.AddNewComponentInGrid(INButton.class, "bt_send",  0, 3);
        
        INActionEvt_ExecuteCommand action = new INActionEvt_ExecuteCommand(ActionCreatePoint.class);
        // Before ActionCreatePoint runs, a TEXT request parameter id_ServiceArea_Ring, labelled
        // "ID Area", is requested with "@dblist_service_area" as its source.
        action.addNewRequestParameter("id_ServiceArea_Ring", "ID Area",INActionParameterType.TEXT,"@dblist_service_area");
        bt_genera.setActionEvent(action);
        bt_genera.setText("Genera");

        setPadding(1);
    }
}
