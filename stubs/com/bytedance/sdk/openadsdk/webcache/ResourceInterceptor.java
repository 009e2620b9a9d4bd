// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.ResourceInterceptor: only the members its callers use.
package com.bytedance.sdk.openadsdk.webcache;

public interface ResourceInterceptor {
    java.util.concurrent.atomic.AtomicInteger getHitCounter();
    void execute(java.lang.Runnable a0);
    java.util.HashMap<java.lang.String, java.util.HashMap<java.lang.String, byte[]>> getCache();
}
