// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.uv.LogInitEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.uv;

public class LogInitEvent {
    public LogInitEvent() { }
}
