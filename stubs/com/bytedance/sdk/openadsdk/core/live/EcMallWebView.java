// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.EcMallWebView: the web view a live-shopping ad shows
// in place of its video; a plain SSWebView holding its ad and scene. Called members only.
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView extends com.bytedance.sdk.component.widget.SSWebView {
    private final com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    private final int scene;
    public EcMallWebView(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, int scene) {
        super(context);
        this.adInfo = adInfo;
        this.scene = scene;
    }
}
