/*
 * Checks the forms by typing desktop commands and matching what each command prints, then reads
 * the stored rows back over HTTP with getrecords where printed text is not enough. Each test gets
 * a new in-memory database from HostTestBase, so rows never carry over between tests, and most
 * tests begin with openArea to have main area M1 and its service area S1 saved. Printed list lines
 * look like "*1. a | b |", with the star marking the selected row, field echoes look like "(field)
 * = value", and a rejected value prints text starting with "error".
 */
package com.mivoro.service.data;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Drives the plug-in's forms through the desktop stand-in, as a user types its commands. */
class FormJobsTest extends HostTestBase {

    @Test
    void mainAreaIsSavedAndOpensItsServiceAreas() {
        type("open FrmMainServiceArea_Ring", "new dblist_MainServiceArea_Ring", "set mainServiceAreaCode M1", "set description Spiaggia", "set titleInApp Lido");
        // After saving, row 1 is selected and shows the code, description and title in that column
        // order.
        assertTrue(type("click bt_salva").contains("*1. M1 | Spiaggia | Lido |"));
        // The service areas button opens the service-area list of the main area just saved.
        assertTrue(type("click bt_serviceArea").contains("list dblist_service_area"));
    }

    @Test
    void serviceAreasBelongToTheSelectedMainArea() {
        openArea();
        // Adding a second, empty main area selects it, so the service areas opened next are that
        // area's, not M1's.
        type("close", "new dblist_MainServiceArea_Ring", "click bt_serviceArea");
        assertFalse(type("new dblist_service_area").contains("S1"));
        // Choosing agent row 1 fills the paired description field from the agent record, so that
        // field is filled only by choosing and typing into it is refused.
        assertTrue(type("choose agentCode 1").contains("(agentDescription) = Bagnino"));
        assertTrue(type("set agentDescription x").startsWith("error"));
        // formCode takes only known form keys; ALTRO is also the key that TypeBookingForms.getForm
        // rejects.
        assertTrue(type("set formCode ALTRO").startsWith("error"));
        String saved = type("set formCode GRIGLIA", "set serviceAreaCode S2", "click bt_salva");
        assertTrue(saved.contains("*1. S2 |  |  | GRIGLIA |"));
        // The agent field holds the chosen agent's code BAG, not the row number 1 given to choose;
        // description and title stay empty because they were never set.
        assertTrue(saved.contains("(agentCode) = BAG"));
    }

    @Test
    void pointTakesItsArticleAndOnlyNumbersInNumberBoxes() {
        openArea();
        // bt_misure opens the points of the selected service area.
        type("click bt_misure", "new db_list_point");
        assertTrue(type("choose articleCode 2").contains("(articleCode) = LET-STD-BIA"));
        assertTrue(type("set maxCapacity tanti").startsWith("error"));
        // The row is saved with an empty point code and the chosen article's description.
        assertTrue(type("set maxCapacity 4", "click bt_salva").contains("*1.  | Lettino | 0 |"));
    }

    @Test
    void accomodationIsSavedOnlyAfterYes() throws Exception {
        openArea();
        List<String> asked = new ArrayList<>();
        // Records the question and answers no: add returns true and "&& false" turns it to false.
        host.desktop.asker = question -> asked.add(question) && false;
        type("click bt_misure", "new db_list_point", "click bt_accomodation", "new db_accomodation", "set description Camera");
        assertEquals("not saved", type("click bt_salva"));
        assertEquals(List.of("Salvo i dati nella scheda?"), asked);
        // The accommodation row was already inserted blank by "new", so a declined save leaves its
        // description empty rather than leaving no row.
        assertEquals("", new JSONArray(getrecords(Accomodation.class, "")).getJSONObject(0).getString("description"));
        host.desktop.asker = question -> true;
        // With a yes answer the same click writes Camera; the 0.0 column is a number field never
        // set.
        assertTrue(type("click bt_salva").contains("*1. Camera | 0.0 |"));
    }

    @Test
    void statusTypesAreThoseOfTheSelectedArea() {
        openArea();
        // Creates a second service area and its first status type AAA01, then goes back and
        // selects list row 1, which the next assertion shows is the other area.
        type("new dblist_service_area", "click bt_gestiscistati", "new dbl_status_type", "close", "select dblist_service_area 1");
        assertFalse(type("click bt_gestiscistati").contains("AAA01"));
        // Codes run on across areas, so this area's first status type is AAA02, not AAA01.
        assertTrue(type("new dbl_status_type").contains("*1. AAA02"));
        // The status code is generated and cannot be typed.
        assertTrue(type("set codStatusType X").startsWith("error"));
        assertTrue(type("set descriptionStatusType Libero", "click bt_salva").contains("*1. AAA02 |  | Libero |"));
    }

    @Test
    void generatesOnePointPerCell() throws Exception {
        openArea();
        // Opens the coordinate settings form, whose article is empty and whose rows and columns
        // are all 0 until set.
        type("click bt_gestisci");
        String failed = type("click bt_send");
        assertTrue(failed.contains("status: APP_ERROR") && failed.contains("Errore durante la generazione dei punti !!!"));
        // Rows 1 to 2 and columns 1 to 3 make a 2 by 3 rectangle, six cells.
        type("close", "choose articleCode 1", "set startRow 1", "set startColumn 1", "set endRow 2", "set endColumn 3");
        assertTrue(type("click bt_send").contains("Punti generati correttamente !!!"));
        String area = new JSONArray(getrecords(ServiceArea_Ring.class, "")).getJSONObject(0).getString("id_ServiceArea_Ring");
        JSONArray points = new JSONArray(getrecords(PointServiceArea_Ring.class, "id_ServiceArea_Ring<eq>'" + area + "'"));
        assertEquals(6, points.length());
        // Points are numbered row by row: n = 4 gives row (4 + 2) / 3 = 2 and column (4 - 1) % 3 +
        // 1 = 1.
        for (int n = 1; n <= 6; n++) {
            JSONObject point = points.getJSONObject(n - 1);
            assertEquals(n, point.getInt("progressiveOrder"));
            assertEquals("Ombrellone - " + n, point.getString("pointDescription"));
            assertEquals((n + 2) / 3, point.getInt("startRow"));
            assertEquals((n - 1) % 3 + 1, point.getInt("startColumn"));
        }
        // With endRow 0 above startRow 1 the send still reports success but adds no point, the
        // count staying 6.
        assertTrue(type("close", "set endRow 0", "click bt_send").contains("Punti generati correttamente !!!"));
        assertEquals(6, new JSONArray(getrecords(PointServiceArea_Ring.class, "")).length());
        host.session.getCnn_sql().createStatement().executeUpdate("update QArticlesRegistrySizeColor set ArticleDescription=repeat('O', 100)");
        // endRow 1 gives a valid 1 by 3 rectangle and the article is chosen again to pick up its
        // 100-character description, so the failure comes from writing the points.
        String unsaved = type("close", "set endRow 1", "choose articleCode 1", "click bt_send");
        assertTrue(unsaved.contains("status: APP_ERROR") && unsaved.contains("Errore durante la generazione dei punti !!!"));
    }
}
