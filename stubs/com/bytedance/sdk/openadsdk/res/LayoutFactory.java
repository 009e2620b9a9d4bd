// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.LayoutFactory: the timed reward page's layouts,
// plain page frames like PopupResourceLoader's (the SDK's layouts are not here).
package com.bytedance.sdk.openadsdk.res;

public class LayoutFactory {
    public LayoutFactory() { }
    public static android.view.View createLandscapeView(android.content.Context context) { return PopupResourceLoader.createLandscapeDefaultView(context); }
    public static android.view.View createPortraitView(android.content.Context context) { return PopupResourceLoader.createPortraitDefaultView(context); }
}
