// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ToastUtils {
    public static void showToast(android.content.Context p0, String p1) {}
    public static boolean showText(android.content.Context p0, String p1, String p2) { return false; }
}
