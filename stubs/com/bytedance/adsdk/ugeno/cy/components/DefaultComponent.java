// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.cy.components.DefaultComponent: only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.components;

public class DefaultComponent {
    public DefaultComponent() { }
    public DefaultComponent(android.content.Context a0) { }
}
