// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.SwitchStore: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SwitchStore {
    private static final SwitchStore sInstance = new SwitchStore();
    public SwitchStore() { }
    public static com.bytedance.sdk.openadsdk.core.SwitchStore getInstance() { return sInstance; }
}
