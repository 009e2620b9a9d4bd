// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdMaterialInfo: the ad the reward page
// reports events for, under the name its reporter uses; it is the ad class AdInfo2.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterialInfo extends AdInfo2 {
}
