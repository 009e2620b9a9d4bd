// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.uv: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class uv {
    public uv() { }
    public boolean vf() { return false; }
    public boolean s() { return false; }
}
