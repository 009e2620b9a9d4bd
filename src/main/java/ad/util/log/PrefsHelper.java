/*
 * Static wrapper around one SharedPreferences file opened by init. init must run before any other
 * method, or prefs is null and every call throws NullPointerException. Typed getters and setters
 * address values by a section and key joined through buildKey. The setters write with commit,
 * which blocks until the value is saved, while putMap, putStringSet and clear use apply, which
 * writes in the background. Maps are kept as JSON text under a plain key: putMap writes them, and
 * getNestedMap reads them back two levels deep, calling parseStringMap for each inner object.
 */
package ad.util.log;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ad.text.codec.Decoder;
import ad.text.format.TextHelper;

public class PrefsHelper {
    private static SharedPreferences prefs;

    public static float getFloat(String section, String key, float defVal) {
        return prefs.getFloat(buildKey(section, key), defVal);
    }

    public static String getString(String section, String key, String defVal) {
        return prefs.getString(buildKey(section, key), defVal);
    }

    public static void remove(String section, String key) {
        prefs.edit().remove(buildKey(section, key)).commit();
    }

    /**
     * Returns null when the key is absent or holds an empty string, and a map otherwise. If
     * parsing fails part way through, the error is printed and the entries read so far are
     * returned. An inner value that is not a JSON object yields an empty inner map, since
     * parseStringMap catches its own error.
     */
    public static HashMap<String, HashMap<String, String>> getNestedMap(String jsonKey) {
        String jsonStr = prefs.getString(jsonKey, "");
        if (jsonStr.length() > 0) {
            HashMap<String, HashMap<String, String>> outer = new HashMap<>();
            try {
                JSONObject root = new JSONObject(jsonStr);
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    HashMap<String, String> inner = parseStringMap(root.getString(key));
                    outer.put(key, inner);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            return outer;
        }
        return null;
    }

    /**
     * If building the JSON fails, apply still runs on an editor with no changes, so the old stored
     * value stays.
     */
    public static <K, V> void putMap(String jsonKey, Map<K, V> map) {
        SharedPreferences.Editor ed = prefs.edit();
        try {
            JSONObject jo = new JSONObject(map);
            ed.putString(jsonKey, jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ed.apply();
    }

    /**
     * String-set and map entries are stored under the key exactly as given, without going through
     * buildKey.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }

    public static void putStringSet(String k, Set<String> v) {
        prefs.edit().putStringSet(k, v).apply();
    }

    public static long getLong(String section, String key, long defVal) {
        return prefs.getLong(buildKey(section, key), defVal);
    }

    public static void putString(String section, String key, String value) {
        prefs.edit().putString(buildKey(section, key), value).commit();
    }

    public static void putLong(String section, String key, long value) {
        prefs.edit().putLong(buildKey(section, key), value).commit();
    }

    public static void putInt(String section, String key, int value) {
        prefs.edit().putInt(buildKey(section, key), value).commit();
    }

    public static void putBoolean(String section, String key, boolean value) {
        prefs.edit().putBoolean(buildKey(section, key), value).commit();
    }

    /**
     * Only the first call opens the file; later calls keep it, even when they pass a different
     * Context.
     */
    public static void init(Context ctx) {
        if (prefs == null)
            prefs = ctx.getSharedPreferences(Decoder.decode(new byte[]{}, 1), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String section, String key, boolean defVal) {
        return prefs.getBoolean(buildKey(section, key), defVal);
    }

    // Combines section and key into the stored preference key
    private static String buildKey(String section, String key) {
        String concated = TextHelper.concatTwoStrings(section, key);
        return concated;
    }

    public static HashMap<String, String> parseStringMap(String jsonStr) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(jsonStr);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, o.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static boolean contains(String section, String key) {
        return prefs.contains(buildKey(section, key));
    }

    /**
     * Removes every entry in the file, including maps and string sets stored under plain keys.
     */
    public static void clear() {
        prefs.edit().clear().apply();
    }

    public static void putFloat(String section, String key, float value) {
        prefs.edit().putFloat(buildKey(section, key), value).commit();
    }

    public static int getInt(String section, String key, int defVal) {
        return prefs.getInt(buildKey(section, key), defVal);
    }
}
