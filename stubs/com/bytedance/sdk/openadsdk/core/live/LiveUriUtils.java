// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveUriUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveUriUtils {
    public LiveUriUtils() { }
    public <T> T getQueryParam(android.net.Uri a0, java.lang.String a1) { return null; }
}
