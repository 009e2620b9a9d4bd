/*
 * Reads app metadata from the PackageManager: labels, version names and codes, icons, enabled
 * state, archive info and the installed-package list. Lookups by package name fetch a PackageInfo
 * with flags 0 and pass it to the matching by-info method, so both paths share one extraction
 * step. Failed lookups give fallbacks instead of exceptions: an empty label or name, version code
 * 0, a null icon or archive info, or false.
 */
package app.network.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {
    fun getAppLabel(context: Context, info: PackageInfo): CharSequence {
        var appName: CharSequence = ""
        try {
            val pm = context.packageManager
            appName = info.applicationInfo.loadLabel(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName
    }

    fun getVersionNameByPackage(context: Context, packageName: String): String {
        return try {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            getVersionName(context, info)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns null without querying the PackageManager when Analytics.isFilePath rejects apkPath.
     * Any exception while reading the archive is printed and also gives null.
     */
    fun getArchiveInfo(context: Context, apkPath: String): PackageInfo? {
        if (!Analytics.isFilePath(apkPath)) return null
        var packageInfo: PackageInfo? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                return null
            }
            packageInfo =
                packageManager.getPackageArchiveInfo(apkPath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo
    }

    fun getAppLabelByPackage(context: Context, packageName: String): CharSequence {
        var name: CharSequence = ""
        try {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            name = getAppLabel(context, info)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    /**
     * The getCurrent methods run the by-package lookups on this app's own package name.
     */
    fun getCurrentVersionCode(context: Context): Long {
        val packageName = context.packageName
        return getVersionCodeByPackage(context, packageName)
    }

    /**
     * Any exception, including an unknown package, leaves the result false, so false covers both a
     * disabled app and a failed lookup.
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        var enabled = false
        try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            enabled = info.enabled
        } catch (e: Exception) {
        }
        return enabled
    }

    fun getVersionName(context: Context, info: PackageInfo): String {
        val versionName = info.versionName
        return versionName
    }

    /**
     * From API 28 (P) onward the long code is read, which also holds the major version in its
     * upper 32 bits. Older releases widen the int code, so 42 becomes 42L.
     */
    fun getVersionCode(context: Context, info: PackageInfo): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }

    fun getCurrentAppLabel(context: Context): CharSequence {
        return getAppLabelByPackage(context, context.packageName)
    }

    /**
     * Returns a new list and skips entries that have no applicationInfo. By default it also drops
     * this app and system apps; each flag lifts one of those filters on its own.
     */
    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): MutableList<PackageInfo> {
        val infoList: MutableList<PackageInfo> = ArrayList()
        for (info in context.packageManager.getInstalledPackages(0)) {
            val appInfo = info?.applicationInfo ?: continue

            // 非自身
            if (!includeSelf && info.packageName == context.packageName) continue
            // 非系统
            if (!includeSystem && appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue

            infoList.add(info)
        }
        return infoList
    }

    /**
     * Defers to getVersionCode for the API-level choice. An unknown package prints its stack trace
     * and yields 0.
     */
    fun getVersionCodeByPackage(context: Context, packageName: String): Long {
        return try {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            getVersionCode(context, info)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Unlike the other by-package lookups, an unknown package returns null here without printing a
     * stack trace.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            getAppIconByInfo(context, info)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getAppIconByInfo(context: Context, info: PackageInfo): Drawable? {
        return try {
            val pm = context.packageManager
            info.applicationInfo.loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getCurrentVersionName(context: Context): String {
        return getVersionNameByPackage(context, context.packageName)
    }
}
