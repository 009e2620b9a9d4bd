// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonUtils {
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ReportUtils.onError();
        }
    }

    public static void put(JSONObject json, String key, double value) { put(json, key, (Object) value); }
    public static void putValue(JSONObject json, String key, long value) { put(json, key, (Object) value); }
    public static void putValue(JSONObject json, String key, String value) { put(json, key, (Object) value); }

    // a list of models goes in as an array of their JSON
    public static void putValue(JSONObject json, String key, List<? extends JsonModel> models) {
        JSONArray array = new JSONArray();
        if (models != null) {
            for (JsonModel model : models) {
                array.put(model.toJson());
            }
        }
        put(json, key, array);
    }
}
