package com.platform.service.core;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game platform service SDK (com.platform.service.core), not served by any registry. It keeps the
 * values saved under each key (such as the order ids already handled) for the run; its session hooks do nothing.
 * Members as the pay module calls them.
 */
public final class PlatformService {
    private static final PlatformService INSTANCE = new PlatformService();
    private final Map<String, Set<String>> values = new HashMap<>();

    public static PlatformService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void refresh() {
    }

    public synchronized boolean hasValue(String key, String value) {
        Set<String> set = values.get(key);
        return set != null && set.contains(value);
    }

    public synchronized void saveValue(String key, String value) {
        Set<String> set = values.get(key);
        if (set == null) {
            set = new HashSet<>();
            values.put(key, set);
        }
        set.add(value);
    }
}
