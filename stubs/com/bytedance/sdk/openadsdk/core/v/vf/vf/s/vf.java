// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf: the landing-page launcher of an ad click
// (ad, context, tag, scene; its open flags and click values). The SDK's landing page is not here: it holds what it is given.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.s;

public class vf {
    private boolean openDirect, fromVideo, reuse;
    private final java.util.HashMap<String, Object> values = new java.util.HashMap<>();
    public vf() { }
    public vf(com.bytedance.sdk.openadsdk.core.settings.yr ad, android.content.Context context, String tag, String scene) { }
    public vf m(boolean a0) { reuse = a0; return this; }
    public void vf(boolean a0) { openDirect = a0; }
    public void s(boolean a0) { fromVideo = a0; }
    public void vf(java.util.HashMap a0) { if (a0 != null) values.putAll(a0); }
    public void s(java.util.HashMap a0) { if (a0 != null) values.putAll(a0); }
    public com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf vf() { return this; }
}
