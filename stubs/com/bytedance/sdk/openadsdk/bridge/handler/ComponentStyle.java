// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.handler.ComponentStyle: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.handler;

public class ComponentStyle {
    public ComponentStyle() { }
}
