// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.ClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

public class ClickHandler {
    public ClickHandler() { }
    public boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0) { return false; }
}
