package app.device.state;

import app.sdk.plugin.core.module.net.listener.StateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the state listeners that the modules register. */
public final class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }
}
