/*
 * Decides what happens after an ad that points at an app package has been acted on. promptOpenApp
 * checks the ad's settings and then does one of three things: it stops, it arms a one-shot resume
 * listener on the shared ActivityLifecycleTracker that opens the package or asks first depending
 * on elapsed time, or it arms one that always shows a confirm dialog. When the host next resumes
 * on an unlocked device, the listener acts and then clears itself. Other helpers resolve a
 * download directory through PluginFileLocator, send a cancel request through the SDK bridge
 * function, and run a task after a download, optionally after a toast and a 500 ms delay.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.strings.codec.runtime.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.model.config.AdConfigData;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.BuildInfo;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.media.MediaPathHelper;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.util.SettingsJsonUtils;

import java.io.File;
import java.util.function.Function;

import org.json.JSONObject;

import strings.codec.runtime.tables.primary.StringTableDecoder;

public class AdDownloadUtils {
    /**
     * Sends bridge request code 20 with no result type expected; when no bridge function is
     * registered it only logs and nothing is cancelled.
     */
    public static void cancelPendingTasks() {
        if (AdSdkManager.getInstance().getBridgeFunction() != null) {
            AdSdkManager.getInstance().getBridgeFunction().apply(ArgsBuilder.create().withCode(20).withResultType(Void.class).build());
        } else {
            LogUtils.log(StringTableDecoder.decode(new byte[]{}, 94), StringTableDecoder.decode(new byte[]{}, 147));
        }
    }

    /**
     * True when PermissionChecker2 grants the permission named by the decoded constant to the app
     * context; getDownloadPath uses this to decide whether the primary directory may be used.
     */
    public static boolean isEnabled() {
        return PermissionChecker2.getInstance().hasPermission(AppContextHolder.getContext(), StringTableDecoder.decode(new byte[]{}, 113));
    }

    /**
     * The bridge call with code 1 runs only for its side effects, and any exception from it is
     * swallowed; the value returned is always the decoded constant set first.
     */
    public static String getDownloadState() {
        String state = StringTableDecoder.decode(new byte[]{}, 253);
        try {
            Function<SparseArray<Object>, Object> bridgeFunction = AdSdkManager.getInstance().getBridgeFunction();
            if (bridgeFunction != null) {
                bridgeFunction.apply(ArgsBuilder.create().withCode(1).withResultType(String.class).build());
            }
        } catch (Exception ignored) {
        }
        return state;
    }

    /**
     * Captures the start time at arming, so promptDownloadDelayed later measures how long the user
     * was away before the host resumed. Nothing is armed when isDownloadBlocked holds or no
     * tracker exists.
     */
    private static void handleAction(final AdInfo2 adInfo, final String packageName) {
        if (isDownloadBlocked(adInfo)) {
            return;
        }
        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                // On a locked device the listener removes itself without acting, so that resume
                // uses up the one-shot listener.
                if (!ScreenUtils2.isDeviceUnlocked()) {
                    ActivityLifecycleTracker activityLifecycleTracker = tracker;
                    if (activityLifecycleTracker != null) {
                        activityLifecycleTracker.clearResumeListener();
                        return;
                    }
                    return;
                }
                // Packages accepted by isAllowedPath are skipped, and the listener is cleared on
                // every path, so it fires at most once.
                if (!SettingsJsonUtils.isAllowedPath(packageName)) {
                    AdDownloadUtils.promptDownload(adInfo, currentTimeMillis, tracker, packageName);
                }
                ActivityLifecycleTracker activityLifecycleTracker2 = tracker;
                if (activityLifecycleTracker2 != null) {
                    activityLifecycleTracker2.clearResumeListener();
                }
            }
        });
    }

    /**
     * Public entry into the time-based choice between opening the package and asking first.
     */
    public static void promptDownload(AdInfo2 adInfo, long startTime, ActivityLifecycleTracker activityLifecycleTracker, String packageName) {
        promptDownloadDelayed(adInfo, startTime, activityLifecycleTracker, packageName);
    }

    /**
     * Returns the absolute path of the typed downloads directory, creating it if needed. It
     * returns null when the locator gives no directory or when mkdirs could not create it, which
     * the second exists check detects.
     */
    private static String getDownloadDir() {
        File dir = PluginFileLocator.getTypedDir(AppContextHolder.getContext(), Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.exists()) {
            return dir.getAbsolutePath();
        }
        return null;
    }

    /**
     * adInfo only gates the call; just the package name reaches AdSdkUtils.openAppOrUrl.
     */
    private static void launchLandingPage(AdInfo2 adInfo, String packageName) {
        if (adInfo == null) {
            return;
        }
        AdSdkUtils.openAppOrUrl(AppContextHolder.getContext(), packageName);
    }

    public static void tryDownload(AdInfo2 adInfo, String packageName) {
        launchLandingPage(adInfo, packageName);
    }

    /**
     * Thin public wrapper so listeners outside this class can reach the private dialog flow.
     */
    public static void showDialogAndDownload(ActivityLifecycleTracker activityLifecycleTracker, AdInfo2 adInfo, String appName, String message, String packageName) {
        showConfirmDialog(activityLifecycleTracker, adInfo, appName, message, packageName);
    }

    /**
     * Any Throwable is swallowed, so callers never see a failure. It proceeds only with a context,
     * a non-empty package name and preloading enabled for the ad.
     */
    public static void promptOpenApp(String packageName, AdInfo2 adInfo) {
        try {
            if (AppContextHolder.getContext() == null || TextUtils.isEmpty(packageName)) {
                return;
            }
            boolean preloadEnabled = AdSettings2.isPreloadEnabled(adInfo);
            if (!preloadEnabled) {
                return;
            }
            AdItem adItem = adInfo.getAdItem();
            // If the ad item has a URL and the page count is non-zero, the count is logged and the
            // flow stops; a zero count falls through to the normal choice below.
            if (adItem != null && !TextUtils.isEmpty(adItem.getUrl())) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 14), StringTableDecoder.decode(new byte[]{}, 236));
                if (AdSettings2.getPageCount(adInfo) != 0) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 24), new StringBuilder(StringTableDecoder.decode(new byte[]{}, 227)).append(AdSettings2.getPageCount(adInfo)).toString());
                    return;
                }
            }
            // preloadEnabled is always true here because of the earlier return. An allowed package
            // is only logged, a non-verbose ad goes to handleAction (time-based open or dialog),
            // and a verbose ad goes to downloadWithChecks (always a dialog).
            if (preloadEnabled) {
                if (SettingsJsonUtils.isAllowedPath(packageName)) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 158), StringTableDecoder.decode(new byte[]{}, 9).concat(String.valueOf(packageName)));
                } else if (!AdSettings2.isVerbose(adInfo)) {
                    handleAction(adInfo, packageName);
                } else {
                    downloadWithChecks(AppContextHolder.getContext(), adInfo, packageName);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Never returns null; missing settings or a missing extra object both give a new empty
     * JSONObject.
     */
    public static JSONObject getSettingsJson() {
        AdSettings settings = AppContextHolder.getSettings();
        return (settings == null || settings.getExtraJson3() == null) ? new JSONObject() : settings.getExtraJson3();
    }

    /**
     * Shows nothing unless a tracker exists and the package is installed. adInfo must be non-null
     * because its title is read, and a null or empty appName becomes an empty string. All three
     * dialog outcomes clear the resume listener, but only Yes opens the package.
     */
    private static void showConfirmDialog(final ActivityLifecycleTracker activityLifecycleTracker, final AdInfo2 adInfo, String appName, String message, final String packageName) {
        if (activityLifecycleTracker == null || !AdSdkUtils.isAppInstalled(AppContextHolder.getContext(), packageName)) {
            return;
        }
        AdClickHandler.showDialog(AppContextHolder.getContext(), adInfo.getTitle(), TextUtils.isEmpty(appName) ? "" : appName, message, StringDecoder.decode(new byte[]{}, 144), StringTableDecoder.decode(new byte[]{}, 240), new AdClickHandler.DialogCallback() {
            @Override
            public void onDialogBtnYes() {
                AdDownloadUtils.tryDownload(adInfo, packageName);
                ActivityLifecycleTracker activityLifecycleTracker2 = activityLifecycleTracker;
                if (activityLifecycleTracker2 != null) {
                    activityLifecycleTracker2.clearResumeListener();
                }
            }

            @Override
            public void onDialogBtnNo() {
                ActivityLifecycleTracker activityLifecycleTracker2 = activityLifecycleTracker;
                if (activityLifecycleTracker2 != null) {
                    activityLifecycleTracker2.clearResumeListener();
                }
            }

            @Override
            public void onDialogCancel() {
                ActivityLifecycleTracker activityLifecycleTracker2 = activityLifecycleTracker;
                if (activityLifecycleTracker2 != null) {
                    activityLifecycleTracker2.clearResumeListener();
                }
            }
        });
    }

    /**
     * Example: with an expiry of 5 seconds the limit is 5000 ms; a resume 3000 ms after arming
     * opens the package directly, while a resume at 6000 ms shows the confirm dialog. The expiry
     * is multiplied by 1000L, so the product is computed as a long.
     */
    private static void promptDownloadDelayed(final AdInfo2 adInfo, long startTime, final ActivityLifecycleTracker activityLifecycleTracker, final String packageName) {
        if (adInfo == null) {
            return;
        }
        if (System.currentTimeMillis() - startTime >= AdSettings2.getExpireSeconds(adInfo) * 1000L) {
            // The dialog message depends only on whether the ad material yields an empty app name.
            String appName = adInfo.getAdMaterial() != null ? adInfo.getAdMaterial().getAppName() : "";
            showConfirmDialog(activityLifecycleTracker, adInfo, appName, TextUtils.isEmpty(appName) ? StringTableDecoder.decode(new byte[]{}, 92) : StringDecoder.decode(new byte[]{}, 242), packageName);
        } else {
            launchLandingPage(adInfo, packageName);
        }
    }

    /**
     * Starts from the plugin directory path in settings. Only when config data exists and reports
     * disabled does it switch to getDownloadDir, whose null result then replaces the path; a
     * Throwable keeps the plugin path.
     */
    public static String getPreferredDownloadDir() {
        String path = SettingsJsonUtils.getPluginDirPath();
        AdConfigData adConfigData = AdSdkManager.getInstance().getAdConfigData();
        if (adConfigData != null && !adConfigData.isEnabled()) {
            try {
                path = getDownloadDir();
            } catch (Throwable ignored) {
            }
        }
        return path;
    }

    /**
     * Unlike handleAction there is no elapsed-time check: an unlocked resume always leads to the
     * confirm dialog. The app name and message are fixed when the listener is armed, not when it
     * fires.
     */
    private static void downloadWithChecks(Context context, final AdInfo2 adInfo, final String packageName) {
        if (context == null || adInfo == null || isDownloadBlocked(adInfo)) {
            return;
        }
        final String appName = adInfo.getAdMaterial() != null ? adInfo.getAdMaterial().getAppName() : "";
        final String message = TextUtils.isEmpty(appName) ? StringDecoder.decode(new byte[]{}, 201) : StringDecoder.decode(new byte[]{}, 65);
        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                try {
                    if (!ScreenUtils2.isDeviceUnlocked()) {
                        ActivityLifecycleTracker activityLifecycleTracker = tracker;
                        if (activityLifecycleTracker != null) {
                            activityLifecycleTracker.clearResumeListener();
                            return;
                        }
                        return;
                    }
                    if (!SettingsJsonUtils.isAllowedPath(packageName)) {
                        AdDownloadUtils.showDialogAndDownload(tracker, adInfo, appName, message, packageName);
                    }
                    ActivityLifecycleTracker activityLifecycleTracker2 = tracker;
                    if (activityLifecycleTracker2 != null) {
                        activityLifecycleTracker2.clearResumeListener();
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Can block only while the settings flag from isSettingEnabled is on. An ad is blocked when it
     * has a non-empty open URL with interaction style 4, or when the stored boolean is set. A
     * block also writes false under a store key. Null adInfo is never blocked.
     */
    private static boolean isDownloadBlocked(AdInfo2 adInfo) {
        if (adInfo != null && isSettingEnabled(getSettingsJson())) {
            int interactionType = adInfo.getInteractionStyle();
            String openUrl = adInfo.getOpenUrl();
            KeyValueStore store = CacheHolder.getStore();
            if ((!TextUtils.isEmpty(openUrl) && interactionType == 4) || store.getBoolean(StringTableDecoder.decode(new byte[]{}, 82), false)) {
                store.putBoolean(StringTableDecoder.decode(new byte[]{}, 131), false);
                return true;
            }
        }
        return false;
    }

    /**
     * optInt returns 0 for a missing or non-numeric key, so only an explicit 1 enables the
     * setting.
     */
    private static boolean isSettingEnabled(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        try {
            if (jSONObject.optInt(StringDecoder.decode(new byte[]{}, 204)) == 1) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Tries three locations in order: the downloads folder under the primary directory (only when
     * allowPrimaryDir is true and isEnabled is false), then the typed downloads directory when the
     * storage state equals the decoded constant, then the downloads folder under the base
     * directory. A path is returned whether or not mkdirs succeeded. The result is null only if
     * every step yields an empty path or something throws.
     */
    public static String getDownloadPath(boolean allowPrimaryDir) {
        String result = null;
        try {
            String path;
            if (!allowPrimaryDir || isEnabled()) {
                path = null;
            } else {
                File file = new File(PluginFileLocator.getPrimaryDir(AppContextHolder.getContext()), Environment.DIRECTORY_DOWNLOADS);
                file.mkdirs();
                path = file.getPath();
            }
            if (TextUtils.isEmpty(path)) {
                String storageState = MediaPathHelper.getStorageState();
                if (StringDecoder.decode(new byte[]{}, 138).equals(storageState)) {
                    File typedDir = PluginFileLocator.getTypedDir(AppContextHolder.getContext(), Environment.DIRECTORY_DOWNLOADS);
                    if (typedDir != null) {
                        path = typedDir.getPath();
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    File baseDir = PluginFileLocator.getBaseDir(AppContextHolder.getContext());
                    File downloadDir = new File(baseDir, Environment.DIRECTORY_DOWNLOADS);
                    downloadDir.mkdirs();
                    path = downloadDir.getPath();
                }
            }
            if (!TextUtils.isEmpty(path)) {
                // BuildInfo.load runs only when a non-empty path was found, just before that path
                // is returned.
                BuildInfo.load();
                result = path;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Does nothing for a null runnable or ad. With auto play on, a toast is shown from a
     * background task and the runnable is posted on the ActivityFlags handler 500 ms later;
     * otherwise the runnable goes straight to TaskExecutor.
     */
    public static void runAfterDownload(final Runnable runnable, final AdInfo2 adInfo) {
        if (adInfo == null || runnable == null) {
            return;
        }
        if (AdSettings2.isAutoPlay(adInfo)) {
            TaskExecutor.execute(new NamedTask(StringTableDecoder.decode(new byte[]{}, 60)) {
                @Override
                public void run() {
                    ToastUtils.show(AppContextHolder.getContext(), StringTableDecoder.decode(new byte[]{}, 34), 1);
                }
            });
            ActivityFlags.getHandler().postDelayed(runnable, 500L);
        } else {
            TaskExecutor.execute(runnable);
        }
    }
}
