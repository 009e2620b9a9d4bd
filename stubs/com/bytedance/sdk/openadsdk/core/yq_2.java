// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class yq_2 {
    public yq_2() { }
    public org.json.JSONObject vf(long a0) { return null; }
    public long s() { return 0; }
}
