// Stand-in for the ad SDK's JSON helpers: puts values and models into JSON objects and reads models from JSON text.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.ModelCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putValue(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, float value) {
        put(json, key, (double) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (value instanceof List) {
            put(json, key, toJson((List<?>) value));
        } else if (value instanceof JsonModel) {
            putModel(json, key, (JsonModel) value);
        } else {
            put(json, key, value);
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            put(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void append(JSONArray array, JSONObject item) {
        if (array != null && item != null) {
            array.put(item);
        }
    }

    public static JSONArray toJson(List<?> values) {
        JSONArray array = new JSONArray();
        if (values == null) {
            return array;
        }
        for (Object value : values) {
            array.put(value instanceof JsonModel ? ((JsonModel) value).toJson() : value);
        }
        return array;
    }

    public static <T extends JsonModel> T parse(String text, ModelCreator<T> creator) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            T model = creator.create();
            model.parseJson(new JSONObject(text));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T extends JsonModel> T createModel(String text, ModelCreator<T> creator) {
        T model = parse(text, creator);
        return model != null ? model : creator.create();
    }
}
