// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.InteractionSession: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class InteractionSession {
    public InteractionSession() { }
    public void handleClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    public com.bytedance.sdk.openadsdk.core.report.InteractionSession getComponent(java.lang.Class a0) { return this; }
    public void setParams(java.util.HashMap a0) { }
}
