// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.ParamBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class ParamBuilder<P0, P1> {
    public ParamBuilder() { }
    public com.bytedance.sdk.openadsdk.core.device.ParamBuilder put(java.lang.String a0, android.net.Uri a1) { return this; }
    public void add(java.lang.String a0, boolean a1) { }
    public com.bytedance.sdk.openadsdk.core.device.ParamBuilder add(java.lang.String a0, java.lang.String a1) { return this; }
    public com.bytedance.sdk.openadsdk.core.device.ParamBuilder put(java.lang.String a0, java.lang.Integer a1) { return this; }
    public com.bytedance.sdk.openadsdk.core.device.ParamBuilder put(java.lang.String a0, java.lang.String a1) { return this; }
    public com.bytedance.sdk.openadsdk.core.device.ParamBuilder put(java.lang.String a0, java.lang.Boolean a1) { return this; }
    public void put(java.lang.String a0) { }
}
