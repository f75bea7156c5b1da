/*
 * Checks the host side of the plug-in with no forms: the order its tables are created at start,
 * the methods reached over HTTP as class/method paths with query parameters, the query view
 * joining points to their areas, and the booking form lookup. Most path tests parse the JSON
 * answer of the call and compare its id with the row that getrecords finds under an incfilter on
 * the parent id, which proves the new record was both written and linked to its parent.
 */
package com.mivoro.service.data;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HostJobsTest extends HostTestBase {

    @Test
    void startCreatesThePluginTablesAfterTheTablesTheyDependOn() {
        // The plug-in's record classes are registered by the host when it starts.
        assertTrue(host.classes.contains(PointServiceArea_Ring.class));
        List<String> t = host.tables;
        assertTrue(t.contains("StatusType"));
        // host.tables is in creation order, so a lower index means created earlier; the >= 0 check
        // stops a missing table, index -1, from passing.
        assertTrue(t.indexOf("MainServiceArea_Ring") >= 0 && t.indexOf("MainServiceArea_Ring") < t.indexOf("ServiceArea_Ring"));
        assertTrue(t.indexOf("ServiceArea_Ring") < t.indexOf("PointServiceArea_Ring"));
        assertTrue(t.indexOf("PointServiceArea_Ring") < t.indexOf("Accomodation"));
    }

    @Test
    void addNewAreaStoresTheAreaUnderTheMainAreaWithoutQuotes() throws Exception {
        // The quote in M'1 is dropped before storing, so both the answer and the filter on 'M1'
        // find the plain code.
        JSONObject area = new JSONObject(get("com.mivoro.service.data.MainServiceArea_Ring/addNewArea", "id_MainServiceArea_Ring", "M'1"));
        assertEquals("M1", area.getString("id_MainServiceArea_Ring"));
        JSONArray rows = new JSONArray(getrecords(ServiceArea_Ring.class, "id_MainServiceArea_Ring<eq>'M1'"));
        assertEquals(area.getString("id_ServiceArea_Ring"), rows.getJSONObject(0).getString("id_ServiceArea_Ring"));
    }

    @Test
    void addNewPointStoresThePointUnderTheArea() throws Exception {
        JSONObject point = new JSONObject(get("com.mivoro.service.data.ServiceArea_Ring/addNewPoint", "id_ServiceArea_Ring", "A1"));
        JSONArray rows = new JSONArray(getrecords(PointServiceArea_Ring.class, "id_ServiceArea_Ring<eq>'A1'"));
        assertEquals(point.getString("id_PointServiceArea_Ring"), rows.getJSONObject(0).getString("id_PointServiceArea_Ring"));
    }

    @Test
    void newAccomodationIsStoredUnderThePoint() throws Exception {
        // The accommodation is created by calling the path, and its parent is given as the point
        // id P1.
        JSONObject bed = new JSONObject(get("com.mivoro.service.data.Accomodation/_getNewAccomodation", "id_PointServiceArea_Ring", "P1"));
        JSONArray rows = new JSONArray(getrecords(Accomodation.class, "id_PointServiceArea_Ring<eq>'P1'"));
        assertEquals(bed.getString("id_Accomodation"), rows.getJSONObject(0).getString("id_Accomodation"));
    }

    @Test
    void newStatusTypesAreCodedInSequence() throws Exception {
        String path = "com.mivoro.service.data.ServiceArea_Ring/_getNewStatusType";
        assertEquals("AAA01", new JSONObject(get(path, "id_ServiceArea_Ring", "A1")).getString("codStatusType"));
        // Each call makes the next code, so the second call in the same area gives AAA02 and keeps
        // that area's id.
        JSONObject second = new JSONObject(get(path, "id_ServiceArea_Ring", "A1"));
        assertEquals("AAA02", second.getString("codStatusType"));
        assertEquals("A1", second.getString("id_ServiceArea_Ring"));
    }

    @Test
    void pointsAreListedWithTheirArea() throws Exception {
        ServiceArea_Ring area = new ServiceArea_Ring();
        area.setSql_connection(host.session.getCnn_sql());
        area.setServiceAreaCode("S1");
        area.setDescription("Spiaggia");
        area.setTitleInApp("Lido");
        // The area is inserted through the record API, and its id is then taken from
        // _getLastInsertIDInConnection, which addToDB sets only on a successful insert.
        area.addToDB();
        get("com.mivoro.service.data.ServiceArea_Ring/addNewPoint", "id_ServiceArea_Ring", area._getLastInsertIDInConnection());
        // QPointServiceArea_Ring rows are read from a query, so they carry the area's code,
        // description and title under their own column names beside the area id.
        JSONObject row = new JSONArray(getrecords(QPointServiceArea_Ring.class, "")).getJSONObject(0);
        assertEquals("S1", row.getString("areaCode"));
        assertEquals("Spiaggia", row.getString("areaDescription"));
        assertEquals("Lido", row.getString("titleInApp"));
        assertEquals(area._getLastInsertIDInConnection(), row.getString("id_ServiceArea_Ring"));
    }

    @Test
    void bookingFormsByKey() {
        assertEquals("com.incappbooking.data.form.prenotazioni.FrmPrenotaSmart", TypeBookingForms.getForm("GRIGLIA"));
        assertEquals("com.incappbooking.data.form.prenotazioni.FrmMonthlyBooking", TypeBookingForms.getForm("SCHEDULER"));
        // Any key other than the two mapped ones throws instead of giving a default form.
        assertThrows(IllegalArgumentException.class, () -> TypeBookingForms.getForm("ALTRO"));
    }

    @Test
    void onlyExposedMethodsAreServed() throws Exception {
        // getDescription exists but is not served, so the path answers 404, which get prefixes to
        // the body for any non-200 status.
        assertTrue(get("com.mivoro.service.data.MainServiceArea_Ring/getDescription").startsWith("404"));
    }
}
