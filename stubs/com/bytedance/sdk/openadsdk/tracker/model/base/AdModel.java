// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tracker.model.base.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.tracker.model.base;

public class AdModel extends com.bytedance.sdk.openadsdk.data.model.entity.AdModel {
    public AdModel() { }
}
