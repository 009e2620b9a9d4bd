// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.WidgetLifecycle: told when a widget is attached,
// detached or selected (BaseWidget's lifecycle listener); only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public interface WidgetLifecycle {
    default void onDetach() { }

    default void onAttach() { }

    default void onSelected(boolean selected) { }
}
