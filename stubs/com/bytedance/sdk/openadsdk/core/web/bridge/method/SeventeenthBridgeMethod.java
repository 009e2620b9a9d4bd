// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.web.bridge.method.SeventeenthBridgeMethod: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class SeventeenthBridgeMethod {
    public SeventeenthBridgeMethod() { }
}
