// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUrlUtils {
    public LiveUrlUtils() { }
    public static <T> T getQueryParam(android.net.Uri a0, java.lang.String a1) { return null; }
    public static void appendParams(android.net.Uri a0, java.util.Map a1) { }
}
