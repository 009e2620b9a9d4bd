// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.LiveAdSlot: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class LiveAdSlot {
    public LiveAdSlot() { }
    public static <T> T of(java.lang.Integer a0) { return null; }
}
