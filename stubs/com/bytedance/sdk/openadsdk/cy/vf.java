// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.cy.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.cy;

public class vf {
    public vf() { }
    public static void vf(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.settings.yr a1) { }
}
