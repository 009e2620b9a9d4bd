// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUrlUtils {
    public LiveUrlUtils() { }
    // A query parameter of the uri, or null when it is missing or the uri is not hierarchical.
    public static String getQueryParam(android.net.Uri uri, java.lang.String key) {
        try { return uri == null ? null : uri.getQueryParameter(key); } catch (Exception e) { return null; }
    }
    // The uri with each non-empty entry of the map added as a query parameter.
    public static android.net.Uri appendParams(android.net.Uri uri, java.util.Map<String, String> params) {
        android.net.Uri.Builder builder = uri.buildUpon();
        if (params != null) {
            for (java.util.Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }
}
