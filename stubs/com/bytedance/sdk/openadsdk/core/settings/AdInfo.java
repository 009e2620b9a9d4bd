// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdInfo: the ad model (AdInfo2) under the
// name its splash cache uses.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdInfo extends AdInfo2 {
    public AdInfo() { }
}
