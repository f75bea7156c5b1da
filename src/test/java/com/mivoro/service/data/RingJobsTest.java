/*
 * Exercises the point ring calls over HTTP: ring marks a point found by code and area, ring_update
 * sets the status of a point found by code and type, ring_read answers the matching points, and
 * ring_list the points still ringing. Before each test the point form saves P1 and P2 in S1, and
 * the service area id is kept so ring calls can name the area. After each call the point is read
 * back by code with getrecords to see what was stored.
 */
package com.mivoro.service.data;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Ring calls over HTTP on points P1 and P2, of type T, made through the point form. */
class RingJobsTest extends HostTestBase {

    static final String POINT = "com.mivoro.service.data.PointServiceArea_Ring/";
    String area;

    @BeforeEach
    void makePoints() throws Exception {
        openArea();
        type("click bt_misure", "new db_list_point", "set pointCode P1", "set type T", "click bt_salva",
                "new db_list_point", "set pointCode P2", "set type T", "click bt_salva");
        // The area id is generated, so it is read back instead of using the code S1.
        area = new JSONArray(getrecords(ServiceArea_Ring.class, "")).getJSONObject(0).getString("id_ServiceArea_Ring");
    }

    JSONObject point(String code) throws Exception {
        return new JSONArray(getrecords(PointServiceArea_Ring.class, "pointCode<eq>'" + code + "'")).getJSONObject(0);
    }

    @Test
    void ringMarksThePointWithThatCodeInThatArea() throws Exception {
        // The parameter name poitCode is used as it stands; the quote in P'1 is dropped before
        // matching, so P1 rings and keeps the caller text.
        assertEquals("RING_OK", get(POINT + "ring", "poitCode", "P'1", "id_ServiceArea_Ring", area, "ringfrom", "ombrellone 12"));
        assertEquals("RING", point("P1").getString("ringStatus"));
        assertEquals("ombrellone 12", point("P1").getString("ringFrom"));
        // An unknown code, or a known code in another area, answers NO_RING and leaves the point's
        // ringStatus empty.
        assertEquals("NO_RING", get(POINT + "ring", "poitCode", "P9", "id_ServiceArea_Ring", area, "ringfrom", "x"));
        assertEquals("NO_RING", get(POINT + "ring", "poitCode", "P2", "id_ServiceArea_Ring", "other", "ringfrom", "x"));
        assertEquals("", point("P2").getString("ringStatus"));
    }

    @Test
    void ringUpdateSetsTheStatus() throws Exception {
        assertEquals("RING_UPDATE", get(POINT + "ring_update", "code_location", "P1", "type", "T", "status", "RING_READ"));
        assertEquals("RING_READ", point("P1").getString("ringStatus"));
        // The type must match as well, so P1 with type X answers NO_UPDATE.
        assertEquals("NO_UPDATE", get(POINT + "ring_update", "code_location", "P1", "type", "X", "status", "RING_READ"));
    }

    @Test
    void ringReadAnswersThePointsWithThatCodeAndType() throws Exception {
        get(POINT + "ring", "poitCode", "P1", "id_ServiceArea_Ring", area, "ringfrom", "x");
        JSONArray read = new JSONArray(get(POINT + "ring_read", "code_location", "P1", "type", "T"));
        assertEquals(1, read.length());
        assertEquals("P1", read.getJSONObject(0).getString("pointCode"));
        assertEquals("T", read.getJSONObject(0).getString("type"));
        assertEquals("RING", read.getJSONObject(0).getString("ringStatus"));
        // No matching point answers an empty JSON array, not an error.
        assertEquals("[]", get(POINT + "ring_read", "code_location", "P9", "type", "T"));
    }

    @Test
    void ringListHasTheRingingPointsMostRecentFirst() throws Exception {
        // P1 rings twice, so its second ring is later than P2's.
        for (String code : new String[] {"P1", "P2", "P1"}) {
            get(POINT + "ring", "poitCode", code, "id_ServiceArea_Ring", area, "ringfrom", "x");
        }
        JSONArray list = new JSONArray(get(POINT + "ring_list"));
        // Ordered by latest ring, so P1 comes before P2 even though P2 rang after P1's first ring.
        assertEquals("P1", list.getJSONObject(0).getString("pointCode"));
        assertEquals("P2", list.getJSONObject(1).getString("pointCode"));
        get(POINT + "ring_update", "code_location", "P1", "type", "T", "status", "RING_COMPLETED");
        // A point set to RING_COMPLETED drops out, leaving only P2.
        list = new JSONArray(get(POINT + "ring_list"));
        assertEquals(1, list.length());
        assertEquals("P2", list.getJSONObject(0).getString("pointCode"));
    }
}
