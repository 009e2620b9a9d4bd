package sdk.bootstrap;

import app.analytics.tracker.KeyValueCallback;
import app.analytics.tracker.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the app's analytics events to the callbacks registered under their names, each key and value
 * in turn, and tells the start-up listeners once it is initialised.
 */
public final class SdkBootstrap {
    private static final SdkBootstrap INSTANCE = new SdkBootstrap();

    private final Map<String, List<KeyValueCallback>> callbacks = new HashMap<>();
    private final List<SuccessCallback> listeners = new ArrayList<>();
    private boolean initialized;

    public static SdkBootstrap getInstance() {
        return INSTANCE;
    }

    public void safeInitialize() {
        List<SuccessCallback> ready;
        synchronized (this) {
            if (initialized) return;
            initialized = true;
            ready = new ArrayList<>(listeners);
        }
        for (SuccessCallback listener : ready) listener.onSuccess("");
    }

    public void addListener(SuccessCallback callback) {
        boolean ready;
        synchronized (this) {
            listeners.add(callback);
            ready = initialized;
        }
        if (ready) callback.onSuccess("");
    }

    public synchronized void registerListener(String eventName, KeyValueCallback callback) {
        List<KeyValueCallback> list = callbacks.get(eventName);
        if (list == null) callbacks.put(eventName, list = new ArrayList<>());
        list.add(callback);
    }

    public void broadcastEvent(String eventName, HashMap<String, String> parameters) {
        List<KeyValueCallback> list;
        synchronized (this) {
            List<KeyValueCallback> registered = callbacks.get(eventName);
            if (registered == null || parameters == null) return;
            list = new ArrayList<>(registered);
        }
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            for (KeyValueCallback callback : list) callback.onEntry(entry.getKey(), entry.getValue());
        }
    }
}
