// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener: an
// interaction layer's callbacks.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface InteractListener {
    void onTouch();
    void onDismiss();
    void onStateChanged(boolean state);
    void onReady();
    void onStart();
}
