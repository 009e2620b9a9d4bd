// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq;

public class vf_2 {
    private static final vf_2 sInstance = new vf_2();
    public vf_2() { }
    public static com.bytedance.sdk.openadsdk.core.yq.vf_2 vf() { return sInstance; }
    // a stored value by key: nothing is stored here, so the default answers
    public java.lang.String vf(java.lang.String key, java.lang.String def) { return def; }
}
