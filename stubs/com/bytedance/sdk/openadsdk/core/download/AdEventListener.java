// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdEventListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public interface AdEventListener {
    default boolean reportEvent(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) { return false; }
    default boolean requestShow(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) { return false; }
    default boolean reportEventFallback(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) { return false; }
    default boolean requestLoad(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) { return false; }
}
