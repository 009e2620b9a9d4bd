// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.vf.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.vf;

public class vf {
    public vf() { }
    public org.json.JSONObject vf() { return null; }
}
