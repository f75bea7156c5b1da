/* Stand-in for the host framework (com.inceptium), which no registry serves: JSON of record lists. */
package com.inceptium.util;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class INJSonUtility {

    public static INJSonUtility getNewInstance() {
        return new INJSonUtility();
    }

    /** The JSON array of the records, each with its JSON fields. */
    public String getJSONArrayTOStringFiltering(List<? extends INAbstractRecordObject> list) {
        JSONArray array = new JSONArray();
        for (INAbstractRecordObject record : list) {
            array.put(new JSONObject(record.toJsonString()));
        }
        return array.toString();
    }
}
