// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteract: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class BaseInteract {
    public BaseInteract() { }
    public int getInteractType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener getCallback() { return null; }
    public boolean isTouchInside(int a0, int a1) { return false; }
}
