// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.util.AppLogWrapper: only the members its callers use.
package com.bytedance.sdk.openadsdk.util;

public class AppLogWrapper {
    public AppLogWrapper() { }
    public java.lang.String getType() { return ""; }
    public com.bytedance.embedapplog.cy.vf getAppLogConfig() { return null; }
}
