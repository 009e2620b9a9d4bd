// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.LinkOpener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LinkOpener {
    public LinkOpener() { }
    // Opens the ad's link with the system's viewer.
    public static void open(String url, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, String source) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }
}
