// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.ComponentManager: only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class ComponentManager extends com.bytedance.adsdk.ugeno.event.EventCallback {
    /** The widget's components are not parsed here: none is registered under any id. */
    public static ComponentManager parse(com.bytedance.adsdk.ugeno.config.BaseWidget widget, String value) { return new ComponentManager(); }
    public java.util.List<com.bytedance.adsdk.ugeno.cy.components.BaseComponent> findComponents(String uid) { return null; }
    public void setUp() { }
    public void registerEvents() { }
    public void applyStates() { }
    public void onBound() { }
    public void setListener(com.bytedance.adsdk.ugeno.model.ComponentListener a0) { }
    public boolean onTouch(android.view.MotionEvent a0) { return false; }
    public void onAttached() { }
}
