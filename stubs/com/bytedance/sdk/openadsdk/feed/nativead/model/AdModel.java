// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.feed.nativead.model;

public class AdModel {
    public AdModel() { }
    public boolean isAutoPlay() { return false; }
}
