/*
 * Hooks the app into a crash-reporting SDK and decides which crashes that SDK should treat as its
 * own. init registers a crash filter, starts the reporter with app and device parameters, and
 * after five seconds may dispatch a device-info task. The filter goes through handleCrash to
 * reportCrash, which looks for fixed markers in the stack trace text. On a match, reportCrash tags
 * the shared ReportConfig parameter map and hands it to the reporter. checkReportFrequency limits
 * the delayed dispatch using a delimited list of timestamps, read through getStoredRecords and
 * written through saveRecords.
 */
package com.bytedance.sdk.openadsdk.util;

import stringguard.runtime.codec.decoder.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.stringguard.codec.decoder.TextDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.network.util.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.CrashGuard;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveRoom;
import com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader;
import com.bytedance.sdk.openadsdk.core.crash.CrashSwitch;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.ReportConfig;
import com.bytedance.vf.core.InitConfig;
import com.bytedance.vf.core.SdkInitializer;
import com.bytedance.vf.core.CrashFilter;
import com.bytedance.crash.deviceinfo.DeviceInfoTask;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CrashReportHelper {

    /**
     * Registers the filter first, then initializes the reporter, then schedules the delayed
     * device-info step. The context is captured by the anonymous config and used later for network
     * type and screen metrics.
     */
    private static void setupReporting(Context pAppCtx) {
        // The one-argument overload judges a thrown exception. The no-argument overload judges the
        // main looper thread's current stack. Both return false if anything inside them throws, so
        // an error in this filter never adds a second crash.
        SdkInitializer.registerHandler(new CrashFilter() {
            @Override
            public boolean filter(Throwable pThrowable, Thread pThread) {
                try {
                    // Sets the thread pool config's enabled flag from AdSettingsLoader.adEnabled
                    // before matching, whatever the match result is.
                    ThreadPoolConfig.INSTANCE.setEnabled(AdSettingsLoader.adEnabled);
                    if (handleCrash(pThrowable, null)) {
                        // A matched crash goes to CrashGuard on a monitored worker thread. The
                        // filter then returns true at once, without waiting for CrashGuard to
                        // finish.
                        MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 249)) {
                            @Override
                            public void run() {
                                CrashGuard.getInstance().uncaughtException(pThread, pThrowable);
                            }
                        });
                        return true;
                    }
                } catch (Throwable ignore) {
                }
                return false;
            }

            @Override
            public boolean filter() {
                try {
                    if (handleCrash(null, Looper.getMainLooper().getThread())) {
                        return true;
                    }
                } catch (Throwable ignore) {
                }
                return false;
            }
        });

        int sampleSwitch = 10;
        // randomSampleSwitch is in 0..9, so the last init argument is true on about one run in
        // ten, and only when bit value 1 of the init flags is clear.
        int randomSampleSwitch = new SecureRandom().nextInt(sampleSwitch);
        // The third argument is true when bit value 2 of the init flags is clear. With flags 0 and
        // a random draw of 0, both booleans are true. With flags 3, both are false whatever the
        // draw.
        SdkInitializer.init(pAppCtx.getApplicationContext(), new InitConfig() {
            @Override
            public String getAppId() {
                return AdSettings.getInstance().getAppId();
            }

            @Override
            public String getAppName() {
                String appName = AppInfoProvider.getAppName();
                // A null or empty app name falls back to a decoded constant, so this never returns
                // an empty name.
                if (TextUtils.isEmpty(appName)) {
                    appName = TextDecoder.decode(new byte[]{}, 244);
                }
                return appName;
            }

            @Override
            public Map<String, Object> getExtraParams() {
                Map<String, Object> p = new HashMap<>();
                String deviceId = AdSdkManager.getManager().getDeviceId();
                // With no device id, the SDK version number, turned into a string, is sent in its
                // place.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = String.valueOf(AdSettings.getInstance().getSdkVersion());
                }
                p.put(TextDecoder.decode(new byte[]{}, 13), deviceId);
                p.put(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 194));
                p.put(StringDecoder.decode(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 34));
                p.put(StringDecoder.decode(new byte[]{}, 21), SdkConstants.getSdkType());
                p.put(StringDecoder.decode(new byte[]{}, 18), SdkConstants.sdkVersion);

                return p;
            }

            @Override
            public Map<String, Object> getDeviceParams() {
                Map<String, Object> data = new HashMap<>();

                String channel = AdSettings.getInstance().getChannel();
                // The channel falls back to the app name. The entry is added only if one of them
                // is non-empty, so the key may be missing from the map.
                if (TextUtils.isEmpty(channel)) {
                    channel = AppInfoProvider.getAppName();
                }
                if (!TextUtils.isEmpty(channel)) {
                    data.put(TextDecoder.decode(new byte[]{}, 228), channel);
                }
                data.put(TextDecoder.decode(new byte[]{}, 145), NetworkUtils.getNetworkTypeName(pAppCtx));

                data.put(StringDecoder.decode(new byte[]{}, 22), AdSettings.getInstance().getSdkVersion());
                data.put(StringDecoder.decode(new byte[]{}, 48), AdSettings.getInstance().getPlatform());

                String versionName = AdSdkUtils.getVersionName();
                if (!TextUtils.isEmpty(versionName)) {
                    data.put(StringDecoder.decode(new byte[]{}, 149), versionName);
                }

                String versionCode = AdSdkUtils.getVersionCode();
                // The version code is stored as text under one key and parsed to an Integer under
                // another. If parsing fails, as for "1.2", 0 goes under a third key instead and
                // the exception is dropped.
                if (!TextUtils.isEmpty(versionCode)) {
                    data.put(TextDecoder.decode(new byte[]{}, 63), versionCode);
                    try {
                        data.put(StringDecoder.decode(new byte[]{}, 113), Integer.valueOf(versionCode));
                    } catch (Exception e) {
                        data.put(TextDecoder.decode(new byte[]{}, 61), 0);
                        e.getMessage();
                    }
                }

                data.put(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 225));

                data.put(StringDecoder.decode(new byte[]{}, 158), SdkConstants.sdkVersion);
                data.put(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 48));
                data.put(TextDecoder.decode(new byte[]{}, 249), TextDecoder.decode(new byte[]{}, 93));

                // 获取应用包名
                String bundleId = AppInfoProvider.getBundleId();
                // The bundle id goes under two keys. It may be null, which HashMap accepts as a
                // value.
                data.put(TextDecoder.decode(new byte[]{}, 236), bundleId);
                data.put(StringDecoder.decode(new byte[]{}, 1), bundleId);

                data.put(TextDecoder.decode(new byte[]{}, 245), DeviceInfo4.getCachedRomInfo());

                data.put(TextDecoder.decode(new byte[]{}, 255), Build.CPU_ABI);
                data.put(TextDecoder.decode(new byte[]{}, 187), Build.BRAND);
                data.put(TextDecoder.decode(new byte[]{}, 143), SdkConstants.getSdkType());
                data.put(TextDecoder.decode(new byte[]{}, 17), Locale.getDefault().getLanguage());

                int osVersionInt = Build.VERSION.SDK_INT;
                data.put(StringDecoder.decode(new byte[]{}, 117), String.valueOf(osVersionInt));

                // RELEASE is cut to its first 10 characters, so "12.0.0-abcdefg" becomes
                // "12.0.0-abc". A null RELEASE is stored as null.
                try {
                    String osVersionStr = Build.VERSION.RELEASE;
                    if (osVersionStr != null) {
                        final int MAX_OS_VERSION_LENGTH = 10;
                        if (osVersionStr.length() > MAX_OS_VERSION_LENGTH) {
                            osVersionStr = osVersionStr.substring(0, MAX_OS_VERSION_LENGTH);
                        }
                    }
                    data.put(TextDecoder.decode(new byte[]{}, 156), osVersionStr);
                } catch (Exception ignore) {
                }

                data.put(TextDecoder.decode(new byte[]{}, 45), AppInfoProvider.getAppVersion());
                data.put(TextDecoder.decode(new byte[]{}, 220), String.valueOf(ScreenUtils2.getDensityDpi(pAppCtx)));
                int screenWidth = ScreenUtils2.getScreenWidth(pAppCtx);
                int screenHeight = ScreenUtils2.getScreenHeight(pAppCtx);
                StringBuilder sb = new StringBuilder();
                // Builds width, a decoded separator and height from the screen metrics. For
                // example, 1080 and 2340 give "1080", the separator, then "2340".
                sb.append(screenWidth).append(TextDecoder.decode(new byte[]{}, 3)).append(screenHeight);
                data.put(StringDecoder.decode(new byte[]{}, 213), sb.toString());
                return data;
            }

            // This and the last two overrides return null, so the config gives no integer
            // parameters, user id or tags.
            @Override
            public Map<String, Integer> getIntParams() {
                return null;
            }

            @Override
            public String getUserId() {
                return null;
            }

            @Override
            public List<String> getTagList() {
                return null;
            }
        }, (AppContextHolder.getInstance().getInitFlags() & 2) == 0, (randomSampleSwitch == 0) && ((AppContextHolder.getInstance().getInitFlags() & 1) == 0));

        // Runs on the shared ThreadPool 5000 ms after setup. When CrashSwitch.isEnabled() is true
        // it returns early, and no frequency check is recorded.
        ThreadPool.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CrashSwitch.isEnabled()) {
                    return;
                }

                // Both are evaluated: the frequency check also records this attempt.
                boolean reportEnabled = AppContextHolder.getInstance().isReportEnabled();
                boolean frequencyAllowed = checkReportFrequency();
                // The empty anonymous DeviceInfoTask is dispatched only when reporting is enabled
                // and the frequency check allows it.
                if (reportEnabled && frequencyAllowed) {
                    SdkInitializer.dispatchInit(new DeviceInfoTask() {
                    });
                }
            }
        }, 5000L);

    }

    /**
     * Either argument may be null. The result is whether the crash or stack was matched to this
     * SDK, and a match also updates the shared report parameters.
     */
    public static boolean handleCrash(Throwable pThrowable, Thread pThread) {
        return reportCrash(pThrowable, pThread);
    }

    /**
     * The single public way to start reporting. Each call registers another filter and runs init
     * again.
     */
    public static void init(Context pAppCtx) {
        setupReporting(pAppCtx);
    }

    // Allows at most 'times' reports per 'interval', using the stored list of report timestamps.
    public static boolean checkReportFrequency() {
        // The config must hold two parts split by a decoded delimiter: the interval in minutes,
        // then the allowed count. A missing config, a missing delimiter, a wrong number of parts
        // or any exception allows the report.
        try {
            String frequency = AppContextHolder.getInstance().getReportConfig();
            if (!TextUtils.isEmpty(frequency)) {
                if (frequency.contains(TextDecoder.decode(new byte[]{}, 0))) {
                    String[] split = frequency.split(StringDecoder.decode(new byte[]{}, 161));
                    if (split.length != 2) {
                        return true;
                    }

                    final long MILLISECONDS_SECOND = 1000L;
                    final int SECONDS_MINUTE = 60;

                    Long interval = -1L;
                    int times = -1;
                    try {
                        // Minutes become milliseconds, so "30" gives 30 * 60 * 1000 = 1,800,000.
                        // If parsing fails, interval or times stays -1 and the report is allowed.
                        interval = Long.valueOf(split[0]) * SECONDS_MINUTE * MILLISECONDS_SECOND;
                        times = Integer.valueOf(split[1]);
                    } catch (Exception e) {
                        LogUtils.warn(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 78), e.getMessage());
                    }

                    // A negative value, or a count over 60, allows the report without recording
                    // it. A zero interval or zero count blocks it.
                    if (interval < 0 || times < 0 || times > SECONDS_MINUTE) {
                        return true;
                    }
                    if (interval == 0 || times == 0) {
                        return false;
                    }
                    // Blocks configs whose average spacing is under 5 seconds. For example, 1
                    // minute with 20 times gives 60000 / 20 = 3000 ms, which is blocked. 1 minute
                    // with 12 times gives exactly 5000 ms and goes on.
                    if (interval / times < MILLISECONDS_SECOND * 5) {
                        return false;
                    }

                    String reportTimes = getStoredRecords();
                    StringBuilder newReportTime = new StringBuilder();
                    long currentTime = System.currentTimeMillis();
                    // With no stored records, the current time becomes the only record and the
                    // report is allowed.
                    if (TextUtils.isEmpty(reportTimes)) {
                        newReportTime.append(currentTime);
                        saveRecords(newReportTime.toString());
                        return true;
                    }
                    String[] records = reportTimes.split(StringDecoder.decode(new byte[]{}, 139));
                    int len = records.length;
                    // While fewer than times records exist, the current time is appended to the
                    // old ones, joined with a decoded separator, and the report is allowed.
                    if (len < times || len == 0) {
                        for (int i = 0; i < len; i++) {
                            newReportTime.append(records[i]).append(StringDecoder.decode(new byte[]{}, 158));
                        }
                        newReportTime.append(currentTime);
                        saveRecords(newReportTime.toString());
                        return true;
                    }

                    // Once the list is full, the report is allowed only if now is more than
                    // interval past records[0]. The list is rewritten either way.
                    long sub = currentTime - Long.valueOf(records[0]);
                    boolean isOverTime = sub > interval;
                    // Keeps the entries from index len - times + 1 to the end, skips empty ones,
                    // then appends now, so at most times entries remain. For example, with times 3
                    // and [a, b, c], the list becomes [b, c, now] and the result is whether now -
                    // a > interval. A record that does not parse reaches the outer catch, which
                    // allows the report and saves nothing.
                    for (int i = len - times, j = len; i < j; i++) {
                        String report = records[i];
                        if (i != len - times && !TextUtils.isEmpty(report)) {
                            newReportTime.append(report);
                            newReportTime.append(TextDecoder.decode(new byte[]{}, 105));
                        }
                    }
                    newReportTime.append(currentTime);
                    saveRecords(newReportTime.toString());
                    return isOverTime;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return true;
        }
    }


    /**
     * Returns false at once when isDownloadAllowed() is true. Otherwise it uses the throwable's
     * stack, or else the thread's stack.
     */
    private static boolean reportCrash(Throwable pThrowable, Thread pThread) {
        if (AdSdkManager.getManager().isDownloadAllowed()) {
            return false;
        }
        StackTraceElement[] stacktraceElements = null;
        if (pThrowable != null) {
            stacktraceElements = pThrowable.getStackTrace();
        } else if (pThread != null) {
            stacktraceElements = pThread.getStackTrace();
        }

        // If both arguments are null, Arrays.toString gives "null", and the markers are matched
        // against that text.
        String stacktrace = Arrays.toString(stacktraceElements);
        boolean shouldReport = false;

        // If any one of nine decoded markers appears in the stack text, the crash counts as this
        // SDK's.
        if (stacktrace.contains(StringDecoder.decode(new byte[]{}, 141))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 188))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 122))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 241))
                || stacktrace.contains(StringDecoder.decode(new byte[]{}, 80))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 61))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 52))
                || stacktrace.contains(StringDecoder.decode(new byte[]{}, 179))
                || stacktrace.contains(TextDecoder.decode(new byte[]{}, 127))) {
            shouldReport = true;
        }

        if (shouldReport) {
            // Entries are added straight into the map returned by getParams. The map is then
            // fetched again and passed to the reporter. If it is null, no tags are added, but the
            // method still returns true.
            Map<String, String> config = ReportConfig.getInstance().getParams();
            if (config != null) {
                if (stacktrace.contains(StringDecoder.decode(new byte[]{}, 113))) {
                    config.put(StringDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 36));
                }
                // This tag is set when the stack contains the package name of LiveRoom or one of
                // two decoded markers.
                if (stacktrace.contains(LiveRoom.class.getPackage().getName()) ||
                        stacktrace.contains(StringDecoder.decode(new byte[]{}, 25)) ||
                        stacktrace.contains(StringDecoder.decode(new byte[]{}, 113))) {
                    config.put(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 35));
                }
                // This if/else always adds exactly one of two entries to the map, chosen by four
                // decoded markers.
                if (stacktrace.contains(StringDecoder.decode(new byte[]{}, 199)) ||
                        stacktrace.contains(TextDecoder.decode(new byte[]{}, 102)) ||
                        stacktrace.contains(TextDecoder.decode(new byte[]{}, 211))
                        || stacktrace.contains(StringDecoder.decode(new byte[]{}, 154))) {
                    config.put(TextDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 171));
                } else {
                    config.put(TextDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 137));
                }
                SdkInitializer.putParams(ReportConfig.getInstance().getParams());
            }
        }

        return shouldReport;
    }


    /**
     * Returns "" when nothing is stored. checkReportFrequency treats that as the first report.
     */
    public static String getStoredRecords() {
        return SdkSettings.getInstance().getString(TextDecoder.decode(new byte[]{}, 64), "");
    }

    /**
     * Overwrites the whole stored timestamp list with the given string. It does not append to it.
     */
    public static void saveRecords(String sb) {
        SdkSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, 176), sb);
    }

}
