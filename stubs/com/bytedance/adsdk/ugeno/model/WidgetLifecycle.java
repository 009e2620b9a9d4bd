// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.WidgetLifecycle: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class WidgetLifecycle {
    public void onDetach() { }
    public void onAttach() { }
    public void onSelected(boolean a0) { }
}
