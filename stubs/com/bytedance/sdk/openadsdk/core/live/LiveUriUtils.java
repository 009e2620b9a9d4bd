// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveUriUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUriUtils {
    public LiveUriUtils() { }
    public static String getQueryParam(android.net.Uri uri, java.lang.String key) { return LiveUrlUtils.getQueryParam(uri, key); }
}
