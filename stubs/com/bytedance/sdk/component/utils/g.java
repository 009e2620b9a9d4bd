// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.g: the network kind checks the video autoplay modes
// read (Wi-Fi, 4G, 5G), answered by ContextUtils; only the members its callers use.
package com.bytedance.sdk.component.utils;

public class g {
    public g() { }
    public static boolean qv(android.content.Context context) { return ContextUtils.isWifi(context); }
    public static boolean cy(android.content.Context context) { return ContextUtils.is4G(context); }
    public static boolean x(android.content.Context context) { return ContextUtils.is5G(context); }
}
