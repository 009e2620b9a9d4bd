package adsdk.core.api.util;

import java.util.HashMap;
import java.util.Map;

/** The fallback slots that the engine hands back for an ad key it could not open, kept by key. */
public final class FallbackStore {
    private static final Map<String, String> SLOTS = new HashMap<>();

    private FallbackStore() {
    }

    public static synchronized void save(String adKey, String json) {
        SLOTS.put(adKey, json);
    }

    public static synchronized String get(String adKey) {
        return SLOTS.get(adKey);
    }
}
