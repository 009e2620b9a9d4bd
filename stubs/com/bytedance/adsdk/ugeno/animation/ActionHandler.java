// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ActionHandler: what handles a widget's event
// property (the tree's ChainHandler implements it; BaseRewardDialog's handler names the same two calls onEvent and onWidgetEvent);
// only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

public interface ActionHandler {
    default void process(LayoutNode node, RenderData data, RenderView view) {
        onEvent(node, data, view);
    }

    default void resolve(BaseWidget widget, String key, ComponentConfig.ComponentStyle style) {
        onWidgetEvent(widget, key, style);
    }

    default void onEvent(LayoutNode node, RenderData data, RenderView view) {
    }

    default void onWidgetEvent(BaseWidget widget, String key, ComponentConfig.ComponentStyle style) {
    }

    interface RenderData {
    }

    interface RenderView {
    }
}
