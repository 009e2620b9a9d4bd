package ad.util.log;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.aes.AppContextHolder;

/** Values kept in named preference files, and string maps kept as JSON. */
public final class PrefsStore2 {
    private static final String MAPS = "maps";

    private PrefsStore2() {
    }

    private static SharedPreferences file(String name) {
        return AppContextHolder.INSTANCE.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return file(file).getInt(key, defaultValue);
    }

    public static void putInt3(String file, String key, int value) {
        file(file).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        file(file).edit().putBoolean(key, value).apply();
    }

    public static String getString(String file, String key, String defaultValue) {
        return file(file).getString(key, defaultValue);
    }

    public static void putString3(String file, String key, String value) {
        file(file).edit().putString(key, value).apply();
    }

    /** A JSON object's members as strings. */
    public static HashMap<String, String> parseStringMap(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    public static void putMap(String key, Map<String, JSONObject> map) {
        file(MAPS).edit().putString(key, new JSONObject(map).toString()).apply();
    }

    /** The maps stored by putMap under the key, or null when none is stored. */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        String json = file(MAPS).getString(key, null);
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, HashMap<String, String>> maps = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                maps.put(name, parseStringMap(object.getJSONObject(name).toString()));
            }
            return maps;
        } catch (JSONException e) {
            return null;
        }
    }
}
