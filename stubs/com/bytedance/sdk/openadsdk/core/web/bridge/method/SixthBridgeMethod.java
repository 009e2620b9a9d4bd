// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.web.bridge.method.SixthBridgeMethod: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class SixthBridgeMethod {
    public SixthBridgeMethod() { }
}
