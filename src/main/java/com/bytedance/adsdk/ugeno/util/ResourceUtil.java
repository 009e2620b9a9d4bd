/*
 * Resolves resource ids by name within the app's own package. Each public lookup passes a name and
 * a fixed resource-type string to getResourceId, which calls Resources.getIdentifier. The
 * Resources object and package name are cached in static fields on first use, so later calls keep
 * using the first context's values.
 */
package com.bytedance.adsdk.ugeno.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.strings.encoded.runtime.StringDecoder;

public final class ResourceUtil {
    private static String packageName;
    private static Resources resources;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers get 0
     * rather than an exception.
     */
    private static int getResourceId(Context context, String name, String defType) {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, defType, getPackageName(context));
    }

    public static int getViewId(Context context, String idName) {
        return getResourceId(context, idName, StringDecoder.decode(new byte[]{}, 195));
    }

    public static int getDrawableId(Context context, String drawableName) {
        return getResourceId(context, drawableName, StringDecoder.decode(new byte[]{}, 99));
    }

    public static int getColorId(Context context, String colorName) {
        return getResourceId(context, colorName, StringDecoder.decode(new byte[]{}, 128));
    }
}
