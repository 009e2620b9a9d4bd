// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.params.ExtraParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.params;

public class ExtraParams {
    public ExtraParams() { }
    // Adds the ad's own extra values to an event's parameters.
    public static void append(org.json.JSONObject json, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) throws org.json.JSONException {
        org.json.JSONObject extra = ad == null ? null : com.bytedance.sdk.openadsdk.core.device.AdSdkUtils.getExtraJson(ad);
        if (extra == null) return;
        for (java.util.Iterator<String> it = extra.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!json.has(key)) json.put(key, extra.get(key));
        }
    }
}
