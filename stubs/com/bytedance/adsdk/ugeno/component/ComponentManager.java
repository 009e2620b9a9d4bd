// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.ComponentManager: only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class ComponentManager {
    public void setUp() { }
    public void registerEvents() { }
    public void applyStates() { }
    public void onBound() { }
    public void setListener(com.bytedance.adsdk.ugeno.model.ComponentListener a0) { }
    public boolean onTouch(android.view.MotionEvent a0) { return false; }
    public void onAttached() { }
}
