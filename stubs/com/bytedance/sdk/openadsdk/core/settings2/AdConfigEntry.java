// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdConfigEntry {
    private static final AdConfigEntry sInstance = new AdConfigEntry();
    public boolean adConfig;
    public boolean blocked;
    public long cacheTime;
    public boolean clickable;
    public int fullScreen;
    public int interval;
    public int maxLength;
    public int maxVersion;
    public java.lang.Object minLength;
    public int mode;
    public java.lang.Object networkType;
    public boolean payload;
    public int priority;
    public int requestTimeout;
    public int retryCount;
    public int rewardEnabled;
    public int rewardVideo;
    public boolean skippable;
    public java.lang.Object slotId;
    public int status;
    public java.lang.Object timeout;
    public int type;
    public int unitValue;
    public AdConfigEntry() { }
    public static com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry builder() { return sInstance; }
    public <T> T getStatus() { return null; }
    public int getAutoPlay() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry slotId(java.lang.String a0) { return this; }
    public void put(com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry a0) { }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry displayMode(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry primaryType(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry renderMode(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry interactionMode(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry minInterval(int a0) { return this; }
}
