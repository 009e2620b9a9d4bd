// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.common.slot.info.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.common.slot.info;

public class AdModel {
    public AdModel() { }
    public <T> T getAdKey() { return null; }
}
