package app.config;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.ads.manager.AdManager;

/** What the Pangle reward and express listeners ask of the app: a count of shows per placement and the top activity. */
public final class IniConfig {
    private static final Map<String, Integer> SHOWS = new HashMap<>();

    private IniConfig() {
    }

    public static synchronized void reportShow(String placement) {
        Integer count = SHOWS.get(placement);
        SHOWS.put(placement, count == null ? 1 : count + 1);
    }

    public static final class ActivityTracker {
        private static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }

        public Activity getTopActivity() {
            return AdManager.getInstance().getTopActivity();
        }
    }
}
