// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class vf_2 extends android.content.ContextWrapper {
    public vf_2() { super(null); }
    public vf_2(android.content.Context a0) { super(a0); }
}
