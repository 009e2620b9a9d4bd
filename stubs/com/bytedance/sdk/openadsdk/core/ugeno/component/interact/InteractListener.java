// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractListener {
    public java.lang.Object model;
    public InteractListener() { }
    public void onTouch() { }
    public void onDismiss() { }
    public void onStateChanged(boolean a0) { }
    public void onReady() { }
    public void onStart() { }
}
