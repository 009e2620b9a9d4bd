// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ads.model.slot.AdModel: the slot an ad is cached under
// (AdCache keys on getSlotKey, the cache stores on getAdKey: one key); only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.model.slot;

public class AdModel {
    private final String slotKey;
    private final String customKey;
    public AdModel() { this("", null); }
    public AdModel(String slotKey, String customKey) { this.slotKey = slotKey; this.customKey = customKey; }
    public java.lang.String getSlotKey() { return slotKey; }
    public java.lang.String getAdKey() { return slotKey; }
    public java.lang.String getCustomKey() { return customKey; }
}
