package ad.box.impl;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * The prices that the plugins tell a network after a bid: a loser hears a winning price a little above its own,
 * a winner is charged a little below its own; and the flat parameter maps that the engine sends as JSON.
 */
public final class AdConfigLoader {
    private static final Random RANDOM = new Random();

    private AdConfigLoader() {
    }

    /** A price above ecpm by one and up to a twentieth more. */
    public static int jitterUp(int ecpm) {
        return ecpm + 1 + RANDOM.nextInt(Math.max(1, ecpm / 20));
    }

    /** A price below ecpm by one and up to a twentieth less, never under zero. */
    public static int jitterDown(int ecpm) {
        return Math.max(0, ecpm - 1 - RANDOM.nextInt(Math.max(1, ecpm / 20)));
    }

    /** The price a winning ad is told it pays. */
    public static int toBidEcpm(int ecpm) {
        return jitterDown(ecpm);
    }

    /** The engine keeps the ad configuration; the Java side holds none to load, refresh or reset. */
    public static void loadConfig() {
    }

    public static void refreshConfig() {
    }

    public static void reset() {
    }

    public static void reload() {
    }

    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
