// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.scheme.SchemeHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.scheme;

public class SchemeHandler {
    public SchemeHandler() { }
    public static boolean isSupported(java.lang.String a0) { return false; }
    public static boolean handleUri(android.net.Uri a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, android.content.Context a2, java.lang.Object a3, int a4) { return false; }
}
