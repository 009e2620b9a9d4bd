// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView: the draw
// (full-screen feed) ad's video view, a NativeVideoTsView placeholder. Called members only.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView extends NativeVideoTsView {
    public NativeDrawVideoTsView(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo) {
        super(context, adInfo, false, true, null, false, false);
    }
}
