// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.preload.NativePreloadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.preload;

public class NativePreloadCallback {
    public NativePreloadCallback() { }
}
