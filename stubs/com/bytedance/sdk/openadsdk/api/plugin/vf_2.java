// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class vf_2 {
    public vf_2() { }
    public vf_2(android.content.Context a0) { }
}
