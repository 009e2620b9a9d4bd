// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.preload.DrawLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.preload;

public class DrawLoadCallback {
    public DrawLoadCallback() { }
}
