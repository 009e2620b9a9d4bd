// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.web.bridge.method.ThirdBridgeMethod: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class ThirdBridgeMethod {
    public ThirdBridgeMethod() { }
}
