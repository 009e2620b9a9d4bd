// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ContextUtils {
    public static boolean isMarketUrl(String p0) { return false; }
    public static boolean isContextAvailable(android.content.Context context) {
        return context != null && !(context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing());
    }
}
