// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class PackageUtils {
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context p0, String p1, int p2) { return null; }
    public static boolean isInstalled(android.content.Context p0, String p1) { return false; }
}
