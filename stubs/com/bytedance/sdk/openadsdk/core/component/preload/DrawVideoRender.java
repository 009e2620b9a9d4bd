// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.preload.DrawVideoRender: the draw (full-screen
// feed) video ad, a NativeVideoAdRender of its own kind. Called members only.
package com.bytedance.sdk.openadsdk.core.component.preload;

public class DrawVideoRender extends NativeVideoAdRender implements com.bytedance.sdk.openadsdk.api.model.ad.FeedAdMarker {
    public DrawVideoRender(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, int videoType,
                           com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel slot) {
        super(context, adInfo, videoType, slot);
    }
}
