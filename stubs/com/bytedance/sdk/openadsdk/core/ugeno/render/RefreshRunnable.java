// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RefreshRunnable: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RefreshRunnable {
    public RefreshRunnable() { }
}
