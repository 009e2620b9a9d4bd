// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.listener.PreloadParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.listener;

public class PreloadParams {
    public PreloadParams() { }
    public <T> T getTimestamp() { return null; }
}
