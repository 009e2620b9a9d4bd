// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.cy.components.DefaultComponent: the component of the
// default kind, which handles no event; only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.components;

public class DefaultComponent extends BaseComponent {
    public DefaultComponent(android.content.Context context) { super(context); }

    @Override
    public boolean dispatch(Object... obj) { return false; }
}
