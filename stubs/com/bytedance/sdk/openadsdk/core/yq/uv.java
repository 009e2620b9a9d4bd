// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq.uv: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq;

public class uv {
    public uv() { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet vf(int a0, com.bytedance.sdk.openadsdk.core.yq.ei a1) { return null; }
}
