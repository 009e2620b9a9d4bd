// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadHandlerFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadHandlerFactory {
    public DownloadHandlerFactory() { }
    public static <T> T create(android.content.Context a0, java.lang.Object a1, java.lang.String a2, boolean a3) { return null; }
}
