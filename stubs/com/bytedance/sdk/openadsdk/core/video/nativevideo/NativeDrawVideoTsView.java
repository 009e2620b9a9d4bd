// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView {
    public NativeDrawVideoTsView() { }
}
