// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.cy.action.DefaultAction: only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.action;

public class DefaultAction {
    public DefaultAction() { }
}
