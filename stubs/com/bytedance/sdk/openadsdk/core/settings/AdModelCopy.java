// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdModelCopy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdModelCopy extends com.bytedance.sdk.openadsdk.tracker.model.base.AdModel {
    public AdModelCopy() { }
    public AdModelCopy(com.bytedance.sdk.openadsdk.tracker.model.base.AdModel a0) { }
}
