// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.cy.action.DefaultAction: the action of a kind no
// creator is registered for, which does nothing of its own; only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.action;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.core.ComponentConfig;

public class DefaultAction extends BaseAction {
    public DefaultAction(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config) {
        super(engine, viewId, config);
    }

    @Override
    public void execute() { }
}
