// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.PackageUtils: only the members its callers use.
package com.bytedance.bdtracker;

public class PackageUtils {
    public PackageUtils() { }
    public static boolean isPackageInstalled(android.content.Context a0, java.lang.String a1) { return false; }
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context a0, java.lang.String a1, int a2) { return null; }
}
