package com.kwad.components.ad.applist;

import shield.runtime.strings.core.impl.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.codec.TextDecoder;
import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.callback.TrackCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.AppListUtils;
import com.kwad.sdk.utils.AppNameUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageUtil {

    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager pkgMgr) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        if (packageInfo.applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemApp(packageInfo.applicationInfo)
                    || isUpdatedSystemApp(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        if (pkgMgr != null && packageInfo.applicationInfo != null
                && AppNameUtils.canReadAppName(ServiceProvider.getContext(), packageInfo.packageName)) {
            try {
                appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(pkgMgr).toString();
            } catch (Throwable t) {
                Logger2.printStackTraceOnly(t);
            }
        }
        return appPackageInfo;
    }

    @NonNull
    private static Map<String, AppPackageInfo> getPackagesByName(Context context, List<String> names) {
        Map<String, AppPackageInfo> results = new HashMap<>();
        if (context == null || names == null) {
            return results;
        }
        for (String packageName : names) {
            try {
                PackageManager pkgMgr = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo == null) {
                    continue;
                }

                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, pkgMgr);
                results.put(appPackageInfo.packageName, appPackageInfo);
            } catch (Exception ignored) {

            }
        }
        return results;
    }

    @NonNull
    public static Map<String, AppPackageInfo> getInstalledPackages(Context context) {
        Map<String, AppPackageInfo> results = new HashMap<>();
        if (context == null) {
            return results;
        }

        PackageManager pkgMgr = context.getPackageManager();

        if (DeviceUtils.canReadPackageList()) {
            try {
                List<String> packagesFromRoot = DeviceUtils.readPackageList();
                if (packagesFromRoot != null && !packagesFromRoot.isEmpty()) {
                    List<String> tempPackageNames = new ArrayList<>(packagesFromRoot);
                    for (String packageName : tempPackageNames) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, pkgMgr);
                            // 3: taken from the device package list
                            appPackageInfo.reportMethod = 3;
                            results.put(appPackageInfo.packageName, appPackageInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return results;
        }

        DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
        if (downloadConfigService != null && ConfigUtils.isAppListEnabled()) {
            try {
                List<String> packageNames = AppListUtils.getPackageNames(context);

                Intent launchIntent = new Intent(TextDecoder.decode(new byte[]{}, 101), null);
                launchIntent.addCategory(StringDecoder.decode(new byte[]{}, 189));
                List<ResolveInfo> launchInfos = context.getPackageManager()
                        .queryIntentActivities(launchIntent, 32);
                for (ResolveInfo resolveInfo : launchInfos) {
                    if (resolveInfo != null && resolveInfo.activityInfo != null
                            && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        if (packageNames != null && !packageNames.isEmpty()) {
                            packageNames.remove(packageName);
                        }
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                        if (packageInfo == null) {
                            continue;
                        }
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, pkgMgr);
                        // 1: found through the activity query
                        appPackageInfo.reportMethod = 1;
                        results.put(appPackageInfo.packageName, appPackageInfo);
                    }
                }
                // packages not already found through the activity query
                if (packageNames != null && !packageNames.isEmpty()) {
                    for (String packageName : packageNames) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, pkgMgr);
                            // 2: found through the package name list
                            appPackageInfo.reportMethod = 2;
                            results.put(appPackageInfo.packageName, appPackageInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {

            }

            Map<String, AppPackageInfo> appPackageInfos = getPackagesByName(context, downloadConfigService.getQueryPackageNames());
            results.putAll(appPackageInfos);
        }
        return results;
    }

    private static boolean isUpdatedSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    public static void queryAppsAsync(Context context, TrackCallback<JSONArray> callback) {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                JSONArray toJsonArray = toJsonArray(getInstalledPackages(context));
                callback.accept(toJsonArray);
            }
        });
    }

    /**
     * Index 0 holds the installed packages, index 1 the packages that were not found.
     */
    @NonNull
    public static JSONArray[] queryAppsArray(Context context, List<String> packageNames) {
        JSONArray[] results = new JSONArray[2];

        DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
        if (context == null || packageNames == null || packageNames.isEmpty() || downloadConfigService == null) {
            return results;
        }
        if (!ConfigUtils.isAppListEnabled()) {
            return results;
        }
        Map<String, AppPackageInfo> installedPackages = new HashMap<>();
        Map<String, AppPackageInfo> missingPackages = new HashMap<>();

        for (String packageName : packageNames) {
            try {
                PackageManager pkgMgr = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo == null) {
                    AppPackageInfo appPackageInfo = new AppPackageInfo();
                    appPackageInfo.packageName = packageName;
                    missingPackages.put(appPackageInfo.packageName, appPackageInfo);
                    continue;
                }
                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, pkgMgr);
                installedPackages.put(appPackageInfo.packageName, appPackageInfo);
            } catch (Exception ignored) {
                AppPackageInfo appPackageInfo = new AppPackageInfo();
                appPackageInfo.packageName = packageName;
                missingPackages.put(appPackageInfo.packageName, appPackageInfo);
            }
        }

        results[0] = toJsonArray(installedPackages);
        results[1] = toJsonArray(missingPackages);
        return results;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> appPackageInfoMap) {
        JSONArray oldAppsArray = new JSONArray();
        try {
            for (String key : appPackageInfoMap.keySet()) {
                AppPackageInfo appPackageInfo = appPackageInfoMap.get(key);
                if (appPackageInfo != null && !TextUtils.isEmpty(appPackageInfo.packageName)) {
                    JsonUtils.append(oldAppsArray, toJson(appPackageInfo));
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
        return oldAppsArray;
    }

    public static JSONObject toJson(AppPackageInfo appPackageInfo) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 192), appPackageInfo.packageName);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 104), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 131), appPackageInfo.versionName);
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 74), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 71), appPackageInfo.reportMethod);
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 156), appPackageInfo.appName);
        return jsonObject;
    }

    private static boolean isSystemApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
