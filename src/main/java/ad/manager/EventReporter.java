package ad.manager;

import java.util.HashMap;

import ad.util.log.AdPlugin;

/** Reports a request that the facade opens, with its parameters, to the app's analytics. */
public final class EventReporter {
    static final String EVENT_REQUEST = "ad_request";

    private EventReporter() {
    }

    public static void report(HashMap<String, String> params) {
        AdPlugin.sendEvent(AdManager2.getInstance().getApplication(), EVENT_REQUEST, new HashMap<>(params));
    }
}
