// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry: one ad slot's settings,
// filled by the chained builder calls that AdSettings makes from a slot's JSON; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdConfigEntry {
    public org.json.JSONObject adConfig;
    public boolean blocked;
    public long cacheTime;
    public boolean clickable;
    public int fullScreen;
    public int interval;
    public int maxLength;
    public int maxVersion;
    public int minLength;
    public int mode;
    public int networkType;
    public org.json.JSONObject payload;
    public int priority;
    public int requestTimeout;
    public int retryCount;
    public int rewardEnabled;
    public int rewardVideo;
    public boolean skippable;
    public String slotId;
    public int status;
    public int timeout;
    public int type;
    public int unitValue;
    public int displayMode;
    public int primaryType;
    public int renderMode;
    public int interactionMode;
    public int minInterval;
    public int repeatMode;
    public int offset;
    public int secondaryType;
    public int styleMode;
    public int startDelay;
    public int shortTimeout;
    public int longTimeout;
    public int retryLimit;
    public int percent;
    public int waitTime;
    public boolean extendedOn;
    public int extraCount;
    public long timestamp;
    public boolean featureOn;
    public boolean alternateOn;
    public int threshold;
    public int extraMode;
    public int autoPlay;

    public static AdConfigEntry builder() { return new AdConfigEntry(); }
    public int getStatus() { return status; }
    public int getAutoPlay() { return autoPlay; }
    public AdConfigEntry slotId(String v) { slotId = v; return this; }
    public AdConfigEntry displayMode(int v) { displayMode = v; return this; }
    public AdConfigEntry primaryType(int v) { primaryType = v; return this; }
    public AdConfigEntry renderMode(int v) { renderMode = v; return this; }
    public AdConfigEntry interactionMode(int v) { interactionMode = v; return this; }
    public AdConfigEntry minInterval(int v) { minInterval = v; return this; }
    public AdConfigEntry repeatMode(int v) { repeatMode = v; return this; }
    public AdConfigEntry offset(int v) { offset = v; return this; }
    public AdConfigEntry secondaryType(int v) { secondaryType = v; return this; }
    public AdConfigEntry styleMode(int v) { styleMode = v; return this; }
    public AdConfigEntry startDelay(int v) { startDelay = v; return this; }
    public AdConfigEntry shortTimeout(int v) { shortTimeout = v; return this; }
    public AdConfigEntry longTimeout(int v) { longTimeout = v; return this; }
    public AdConfigEntry retryLimit(int v) { retryLimit = v; return this; }
    public AdConfigEntry percent(int v) { percent = v; return this; }
    public AdConfigEntry waitTime(int v) { waitTime = v; return this; }
    public AdConfigEntry extendedOn(boolean v) { extendedOn = v; return this; }
    public AdConfigEntry extraCount(int v) { extraCount = v; return this; }
    public AdConfigEntry timestamp(long v) { timestamp = v; return this; }
    public AdConfigEntry featureOn(boolean v) { featureOn = v; return this; }
    public AdConfigEntry alternateOn(boolean v) { alternateOn = v; return this; }
    public AdConfigEntry threshold(int v) { threshold = v; return this; }
    public AdConfigEntry extraMode(int v) { extraMode = v; return this; }
}
