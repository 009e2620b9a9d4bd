// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.PackageUtils: package lookups on the PackageManager.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
