// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.jsbridge.registry.MethodRegistry: only the members its callers use.
package com.bytedance.sdk.component.jsbridge.registry;

public class MethodRegistry {
    private static final MethodRegistry sInstance = new MethodRegistry();
    public MethodRegistry() { }
    public static com.bytedance.sdk.component.jsbridge.registry.MethodRegistry getInstance() { return sInstance; }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.FirstBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.ThirdBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.FifthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.SixthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.EighthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.ThirteenthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.FifteenthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.SixteenthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.SeventeenthBridgeMethod a1) { }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.web.bridge.method.EighteenthBridgeMethod a1) { }
}
