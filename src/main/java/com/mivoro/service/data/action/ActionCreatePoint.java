/*
 * Generates a rectangle of ring points for one service area and stores each as its own record. The
 * area id comes from the request parameter "id_ServiceArea_Ring", and the bounds and article come
 * from the CoordinateSettings object kept in the session. Cells are visited row by row, and each
 * point is written through addToDB on the session's SQL connection. The first write that does not
 * return SQL_UPDATE_SUCCESS ends the loop. Success or failure is reported by putting dialog text
 * in the session and raising an event that shows the message box. Points written before a failure
 * are not deleted here.
 */
package com.mivoro.service.data.action;

import com.mivoro.service.data.PointServiceArea_Ring;
import com.mivoro.service.data.virtual.CoordinateSettings;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.INActionBasicImplementation;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.desktop.form.dialog.INDialogDataForSessionBasic;
import com.inceptium.gui.desktop.form.dialog.INFormMessageBox;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ActionCreatePoint extends INActionBasicImplementation{

    @Override
    public INTASK_STATUS RunAction(INTask task, INWebSession web_session) {
        try {
            String idServiceAreaRing = task.getInhttpparam().getNoNullParamValue("id_ServiceArea_Ring");
            // If this lookup yields null, the first getter below throws, and the catch reports it
            // as a generation error.
            CoordinateSettings coordinate = (CoordinateSettings) web_session.getVariablesContainer().getVarObj(CoordinateSettings.class, "coordinatesettings");
            
            int startRow = coordinate.getStartRow();
            int startColumn = coordinate.getStartColumn();
            int endRow = coordinate.getEndRow();
            int endColumn = coordinate.getEndColumn();
            
            // Numbers points from 1 across the whole grid in row-major order. It drives both the
            // progressive order and the description suffix. For example, rows 1..2 and columns
            // 1..3 give 6 points, and the point at r=2, c=1 gets 4 and "<article> - 4".
            int counter = 1;

            // Both bounds are inclusive. If an end is below its start, no point is created and the
            // success box is still shown.
            for (int r = startRow; r <= endRow; r++) {
                for (int c = startColumn; c <= endColumn; c++) {
                    PointServiceArea_Ring pointToAdd = new PointServiceArea_Ring();
                    pointToAdd.setProgressiveOrder(counter);
                    pointToAdd.setPointDescription(coordinate.getArticleDescription() + " - " + counter);
                    pointToAdd.setArticleCode(coordinate.getArticleCode());
                    pointToAdd.setArticleDescription(coordinate.getArticleDescription());
                    pointToAdd.setId_ServiceArea_Ring(idServiceAreaRing);
                    // Each point covers one cell: only its start coordinates are set, and its end
                    // row and column are left as the new object holds them.
                    pointToAdd.setStartRow(r);
                    pointToAdd.setStartColumn(c);
                    pointToAdd.setSql_connection(web_session.getCnn_sql());
                    pointToAdd.setWeb_Session(web_session);
                    SQL_EXECUTE_STATUS status = pointToAdd.addToDB();
                    // The counter in the message identifies the first point whose insert failed.
                    if (status != SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS)
                        throw new Exception("Punto " + counter + ": " + status);
                    counter++;
                }
            }
            
            // The success and error paths both store a title and text in the session and then
            // request INFormMessageBox as a new event. Only the text and the returned status
            // differ.
            web_session.setDialogDataSession(new INDialogDataForSessionBasic(web_session.translate("Info Sistema"), web_session.translate("Punti generati correttamente !!!")));
            task.setNewEventFromTask(new INActionEvt_ShowComponent(INFormMessageBox.class));
            return INTASK_STATUS.TASK_END;
        } catch (Exception ex) {
            // Any exception, including a point that addToDB did not write, is logged and shown to
            // the user as an error box instead of being rethrown.
            Logger.getLogger(ActionCreatePoint.class.getName()).log(Level.SEVERE, null, ex);
            web_session.setDialogDataSession(new INDialogDataForSessionBasic(web_session.translate("Info Sistema"), web_session.translate("Errore durante la generazione dei punti !!!")));
            task.setNewEventFromTask(new INActionEvt_ShowComponent(INFormMessageBox.class));
            return INTASK_STATUS.APP_ERROR;
        }
    }
    /**
     * The limit covers the whole grid loop, one insert per cell.
     */
    @Override
    public int getActionMaxTimeToRunInSecond() {
        // un minuto
        return 60*1;
    }

}
