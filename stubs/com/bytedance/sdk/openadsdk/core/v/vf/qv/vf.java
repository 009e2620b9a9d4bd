// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.qv.vf: sends an ad click's event (ad, extra
// values, tag, click values, scene). The SDK's click report is not here; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.qv;

public class vf {
    public vf() { }
    public static void vf(com.bytedance.sdk.openadsdk.core.settings.yr ad, java.util.Map<String, Object> extras, String tag,
            java.util.Map<String, Object> values, String scene, java.util.Map<String, Object> out) { }
}
