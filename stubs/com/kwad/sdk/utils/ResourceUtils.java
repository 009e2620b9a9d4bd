// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ResourceUtils {
    public static android.content.res.Resources getResources(android.content.Context p0) { return null; }
    public static int getDrawableId(android.content.Context p0, String p1) { return 0; }
    public static int getAppIconId(android.content.Context context) { return context.getApplicationInfo().icon; }
}
