// Stand-in for the Umeng SDK's UMLogUtils: makeUrl gives the text it is handed back unchanged. Not the real SDK.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String text) {
        return text;
    }
}
