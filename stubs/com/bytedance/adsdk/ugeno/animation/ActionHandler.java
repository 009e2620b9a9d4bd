// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ActionHandler: what handles a widget's event
// property (the tree's ChainHandler implements it); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

public interface ActionHandler {
    void process(LayoutNode node, RenderData data, RenderView view);

    void resolve(BaseWidget widget, String key, ComponentConfig.ComponentStyle style);

    interface RenderData {
    }

    interface RenderView {
    }
}
