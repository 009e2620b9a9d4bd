package com.bytedance.sdk.component.bridge;

import org.junit.Test;

/** The bridge's permission cache takes and drops a dispatcher's listener. */
public class CacheManagerTest {
    @Test
    public void registersAndUnregistersListener() {
        CacheManager manager = new CacheManager();
        CacheManager.Listener listener = new CacheManager.Listener() { };

        manager.register(listener);
        manager.unregister(listener);
    }
}
