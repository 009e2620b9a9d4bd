// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class vf_2 {
    public vf_2() { }
    public vf_2(android.util.SparseArray a0) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet qv() { return null; }
    public boolean vf() { return false; }
    public int s() { return 0; }
    public java.lang.String m() { return ""; }
}
