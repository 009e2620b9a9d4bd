// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.BindAdRunnable: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class BindAdRunnable {
    public android.content.Context context;
    public com.bytedance.sdk.openadsdk.core.ugeno.render.BindAdRunnable view;
    public BindAdRunnable() { }
}
