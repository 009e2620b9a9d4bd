// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.ImageSourceHelper: what the SDK's image view loads for
// an ad (its source and its load settings); the SDK's media model is not in the tree, so there is none.
package com.bytedance.sdk.openadsdk.media;

public class ImageSourceHelper {
    public static Object getImageSource(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, org.json.JSONObject data) { return null; }
    public static Object getImageConfig(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo) { return null; }
}
