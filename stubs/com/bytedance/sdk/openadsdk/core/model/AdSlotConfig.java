// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.AdSlotConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdSlotConfig {
    public java.lang.Object extras;
    public java.lang.Object loadType;
    public com.bytedance.sdk.openadsdk.core.model.AdSlotConfig type;
    public AdSlotConfig() { }
}
