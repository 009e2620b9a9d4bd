// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyLifecycleManager {
    private static final ProxyLifecycleManager INSTANCE = new ProxyLifecycleManager();
    private final List<ProxyLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ProxyLifecycleManager getInstance() { return INSTANCE; }

    public void registerCallback(ProxyLifecycleCallback callback) {
        callbacks.add(callback);
    }
}
