/*
 * Static helpers that gather app, SDK and device facts for the rest of the SDK, mostly by
 * delegating to other components or to the Android PackageManager. Three lookups keep their
 * results in static fields so later calls skip the work: the device id, the application label and
 * a JSON string built from manifest meta-data. The device id is looked up in order from the
 * in-memory field, then a stored setting, then a fresh device read. A fresh value is saved back
 * only when it passes isValidList. Failures are swallowed, so callers see an empty string, zero or
 * null instead of an exception.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import protect.runtime.strings.codec.impl.Decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;

import java.util.Locale;

import org.json.JSONObject;

public class AppInfo {
    private static String cachedId;
    private static volatile String cachedAppName;
    private static volatile String cachedMetaData;

    public static String getConfigName() {
        return AdSdkManager.getInstance().getConfigName();
    }

    @HungeonFlag
    public static String getDeviceId() {
        try {
            // The in-memory field is checked first; an empty value counts as missing, so the
            // lookup runs again on the next call.
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            // 30 days in milliseconds
            cachedId = SdkSettings.getInstance().getExpiringValue(StringDecoder.decode(new byte[]{}, 87), 2592000000L);
            if (!TextUtils.isEmpty(cachedId)) {
                return cachedId;
            }
            // Only reached when the stored setting returns nothing; the raw id is kept only if
            // isValidList accepts it.
            cachedId = DeviceUtils.getDeviceId(AppContextHolder.getContext());
            if (isValidList(cachedId)) {
                // Uppercased with the default locale before it is saved, so later reads from the
                // stored setting return that form.
                cachedId = cachedId.toUpperCase(Locale.getDefault());
                SdkSettings.getInstance().putTimedString(StringDecoder.decode(new byte[]{}, 196), cachedId);
                return cachedId;
            }
        } catch (Exception e) {
        }
        // Reached on any exception and when the fresh id fails isValidList.
        return "";
    }

    public static String getSdkName() {
        return Decoder.decode(new byte[]{}, 51);
    }

    public static String getSdkChannel() {
        return AdSdkUtils.getVersionName();
    }

    public static String getSdkSuffix() {
        return StringDecoder.decode(new byte[]{}, 145);
    }

    public static String getSdkBuild() {
        return AppInfoProvider.getSdkBuild();
    }

    public static String getPlatform() {
        return Decoder.decode(new byte[]{}, 181);
    }

    public static String getNetworkName() {
        return ContextUtils.getNetworkName(AppContextHolder.getContext());
    }

    public static int getTargetSdkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printError(e);
            // Zero stands for an unknown target SDK when the app's own package cannot be found.
            return 0;
        }
    }

    public static String getAppName(Context context) {
        // Null means not yet loaded; a failed lookup leaves it null, so the next call tries again.
        if (cachedAppName != null) {
            return cachedAppName;
        }
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA; the label is a CharSequence, and a failed
            // cast lands in the catch and returns null.
            cachedAppName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 128));
            return cachedAppName;
        } catch (Exception e) {
            return cachedAppName;
        }
    }

    public static String getMetaData(Context context) {
        try {
            if (cachedMetaData != null) {
                return cachedMetaData;
            }
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo == null) {
                // This early return caches nothing, so the next call repeats the lookup.
                return "";
            }
            JSONObject json = new JSONObject();
            Bundle bundle = applicationInfo.metaData;
            // Only keys whose lowercased name contains the marker string are copied; a null value
            // becomes an empty string, and any other value its toString form.
            if (!(bundle == null || bundle.keySet() == null)) {
                for (String key : bundle.keySet()) {
                    if (key != null && key.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 27))) {
                        Object value = bundle.get(key);
                        json.putOpt(key, value != null ? value.toString() : "");
                    }
                }
            }
            cachedMetaData = json.toString();
        } catch (Throwable th) {
            LogUtils.logError(Decoder.decode(new byte[]{}, 78), th);
        }
        // After a caught error this returns whatever was cached before, which is null if nothing
        // was.
        return cachedMetaData;
    }

    // True if the value splits into at least 20 parts and one of them differs from the filler part.
    private static boolean isValidList(String value) {
        String[] parts;
        // String.split drops trailing empty parts, so those do not count toward the 20.
        if (!TextUtils.isEmpty(value) && (parts = value.split(Decoder.decode(new byte[]{}, 241))) != null && parts.length >= 20) {
            for (String part : parts) {
                if (!StringDecoder.decode(new byte[]{}, 237).equals(part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
