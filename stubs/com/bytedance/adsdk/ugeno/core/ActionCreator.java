// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.ActionCreator: makes the action of one kind;
// only the members its callers use.
package com.bytedance.adsdk.ugeno.core;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.cy.action.BaseAction;

public interface ActionCreator {
    BaseAction create(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config);
}
