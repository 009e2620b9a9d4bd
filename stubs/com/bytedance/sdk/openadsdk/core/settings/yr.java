// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.yr: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class yr extends com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf {
    public yr() { }
    public <T> T zt() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.ff ew() { return null; }
    public <T> T xw() { return null; }
    public boolean pl() { return false; }
}
