/*
 * Builds a JSON snapshot of device, network, app and settings attributes, and tracks which
 * monitored URL schemes were recently recorded as available. A shared 60-second window, started by
 * markStartTime() and checked by isExpired(), decides whether buildDeviceInfo reuses values cached
 * in SdkSettings or reads them fresh and writes them back through a SettingsBuilder.
 * addCachedReports puts the stored scheme list when allowed, falls back to putSchemes otherwise,
 * and uses the uploading flag to avoid scheduling a background refresh while one is pending.
 * putSchemes given a null object only stores the enabled list; given an object it adds both lists
 * and stores the enabled list on a background task.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import encrypted.strings.runtime.codec.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device.BuildInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.pitaya.ConfigProvider;
import com.bytedance.sdk.openadsdk.core.permission.RequestContext;
import com.strings.codec.bytes.ByteStringDecoder;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Start of the cache window from elapsedRealtime, which is unaffected by wall-clock changes;
     * -1 means markStartTime() has not run yet.
     */
    private static long startElapsedTime = -1;
    /**
     * Latched by isExpired(); no shown code resets it, so once the window passes, every later
     * build reads fresh values.
     */
    private static boolean timeoutExpired;
    /**
     * True while a background refresh scheduled by addCachedReports is pending; that task clears
     * it.
     */
    private static AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Memoized user agent, volatile so other threads see the stored value; callers racing on the
     * first call may each fetch it, and the last write wins.
     */
    private static volatile String cachedUserAgent;

    public static String getUserAgent() {
        // Null or empty counts as not cached, so an empty result is stored but fetched again on
        // the next call.
        if (!TextUtils.isEmpty(cachedUserAgent)) {
            return cachedUserAgent;
        }
        String s = SdkSettings.getInstance().getExtraData(null);
        return cachedUserAgent = s;
    }

    public static AtomicBoolean getUploading() {
        return uploading;
    }

    /**
     * Returns false before markStartTime(), then true once more than 60000 ms have elapsed.
     * Example: started at 10,000 ms, a call at 70,000 gives a difference of exactly 60,000, not
     * greater, so false; a call at 70,001 gives true and latches it.
     */
    public static boolean isExpired() {
        if (timeoutExpired) {
            return true;
        }
        if (startElapsedTime == -1) {
            return false;
        } else {
            // Stays expired once more than 60 seconds have passed since markStartTime()
            return timeoutExpired = SystemClock.elapsedRealtime() - startElapsedTime > 60000;
        }
    }

    /**
     * Public entry to putSchemes; the background task in addCachedReports calls it with null so it
     * only stores the enabled list.
     */
    public static void addSchemes(JSONObject jsonObject) throws JSONException {
        putSchemes(jsonObject);
    }

    public static void markStartTime() {
        // Only the first call sets the start, so later calls cannot extend the window.
        if (startElapsedTime > -1) {
            return;
        }
        startElapsedTime = SystemClock.elapsedRealtime();
    }

    /**
     * The int is passed through unchanged and only feeds the isRestricted checks in
     * buildDeviceInfo.
     */
    public static JSONObject getDeviceInfo(Context context, int i) {
        return buildDeviceInfo(context, i);
    }

    /**
     * Never throws: any Throwable is logged and the object is returned with whatever keys were put
     * before the failure.
     */
    public static JSONObject buildDeviceInfo(Context context, int i) {
        JSONObject jsonObject = new JSONObject();
        try {
            RequestContext requestContext = new RequestContext();
            String cachedMac;
            String cachedOs;
            String cachedOaid;
            String cachedImsi;
            String cachedBrand;
            String cachedOperator;
            String cachedBundleId;
            String cachedCityCode;
            String cachedSdkVersion;
            String cachedRegion;
            // Also true before markStartTime(), since isExpired() returns false until the window
            // starts.
            boolean isCacheValid = !isExpired();
            // Collects freshly read values, storing null as "" so a later cached read returns a
            // non-null empty string instead of triggering another fresh read.
            SdkSettings.SettingsBuilder builder = new SdkSettings.SettingsBuilder();
            // Pattern repeated for most fields: inside the window with a stored value, reuse it; a
            // stored "" becomes null, and org.json's put with a null value removes the key, so the
            // field is omitted. Otherwise read it fresh, put it, and record it in the builder.
            if (isCacheValid && (cachedMac = SdkSettings.getInstance().getCachedMacAddress(null)) != null) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 35), TextUtils.isEmpty(cachedMac) ? null : cachedMac);
            } else {
                String macAddress = AppInfoProvider.getMacAddress(requestContext);
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 178), macAddress);
                builder.setMacAddress(macAddress == null ? "" : macAddress);
            }
            if (isCacheValid && (cachedOs = SdkSettings.getInstance().getCachedOs()) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 216), TextUtils.isEmpty(cachedOs) ? null : cachedOs);
            } else {
                String os = AppInfoProvider.getOs();
                jsonObject.put(StringDecoder.decode(new byte[]{}, 195), os);
                builder.setOs(os == null ? "" : os);
            }
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 215), getUserAgent());
            if (isCacheValid && (cachedOaid = SdkSettings.getInstance().getCachedOaid()) != null) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 247), TextUtils.isEmpty(cachedOaid) ? null : cachedOaid);
            } else {
                String oaid = AppInfoProvider.getOaid(requestContext);
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 221), oaid);
                builder.setOaid(oaid == null ? "" : oaid);
            }
            // Restricted mode sends the anonymous id in place of the device id.
            if (SdkSettings.getInstance().isRestricted(i)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 210), AppInfoProvider.getAnonymousId());
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 25), AppInfoProvider.getDeviceId(requestContext));
            }
            if (isCacheValid && (cachedImsi = SdkSettings.getInstance().getCachedImsi()) != null) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 73), TextUtils.isEmpty(cachedImsi) ? null : cachedImsi);
            } else {
                String imsi = AppInfoProvider.getImsi(requestContext);
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 145), imsi);
                builder.setImsi(imsi == null ? "" : imsi);
            }
            // Wall-clock time minus time since boot gives the approximate boot instant in epoch
            // milliseconds. Example: now 5,000,000 and uptime 3,600,000 give "1400000".
            jsonObject.put(StringDecoder.decode(new byte[]{}, 255), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 25), "" + SystemClock.elapsedRealtime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 238), DeviceInfo4.getCachedRomInfo());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 47), DeviceInfo4.getCachedDeviceId());
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 36), AppInfoProvider.getDeviceModel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 223), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getDeviceType(context, isCacheValid));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 248), 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 43), Build.VERSION.SDK_INT);
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 81), "" + Build.VERSION.RELEASE);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 111), Build.MANUFACTURER);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 210), AppInfoProvider.getCpuAbi());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 250), Locale.getDefault().getLanguage());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 244), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getNetworkTypeCode());
            if (isCacheValid && (cachedBrand = SdkSettings.getInstance().getBrand(null)) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 91), TextUtils.isEmpty(cachedBrand) ? null : cachedBrand);
            } else {
                String brand = AppInfoProvider.getBrand(requestContext);
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 175), brand);
                builder.setBrand(brand == null ? "" : brand);
            }
            int[] screenSize = ScreenUtils2.getScreenSize(context);
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 86), screenSize[0]);
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 166), screenSize[1]);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 46), AdInfoHelper.getIdentifier(isCacheValid));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 11), BuildInfo.version);
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 221), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getMusicVolume());
            float screenBrightness = com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getScreenBrightness();
            // Rounds brightness up to one decimal. Example: 0.42 × 10 = 4.2, ceil gives 5, divided
            // by 10 gives 0.5.
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 65), Math.ceil(screenBrightness * 10.0f) / 10.0);
            // Inverted flag: 0 when the screen is interactive, 1 otherwise.
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 49), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.isScreenInteractive() ? 0 : 1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 160), AdSdkUtils.getCachedIntF());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 249), AdSdkUtils.getCachedIntE());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 22), AdSdkUtils.getCachedIntG());
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 56), (int) com.bytedance.sdk.openadsdk.core.device.DeviceInfo.BatteryState.getBatteryLevel(context));
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 50), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.BatteryState.getBatteryStatus(context));
            String configStr = AdSdkUtils.getCachedConfigString();
            // The cached string is multiplied by 1024, e.g. "2048" becomes "2097152". A null or
            // non-numeric string makes parseLong throw, and the outer catch then abandons every
            // later field.
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 169), String.valueOf(Long.parseLong(configStr) * 1024));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 199), String.valueOf(AdSdkUtils.getCachedLongF()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 37), String.valueOf(AdSdkUtils.getCachedLongE()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 174), String.valueOf(AdSdkUtils.getCachedLongD()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 223), AdSdkUtils.getSettingTypeCode());
            // Accessibility state is only sent when the request is not restricted.
            if (!SdkSettings.getInstance().isRestricted(i)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 167), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.isAccessibilityEnabled());
            }
            if (isCacheValid && (cachedOperator = SdkSettings.getInstance().getCachedOperator()) != null) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 125), TextUtils.isEmpty(cachedOperator) ? null : cachedOperator);
            } else {
                String operator = AppInfoProvider.getOperator();
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 12), operator);
                builder.setOperator(operator == null ? "" : operator);
            }
            if (isCacheValid && (cachedBundleId = SdkSettings.getInstance().getCachedBundleId()) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 83), TextUtils.isEmpty(cachedBundleId) ? null : cachedBundleId);
            } else {
                String bundleId = AppInfoProvider.getBundleId();
                jsonObject.put(StringDecoder.decode(new byte[]{}, 252), bundleId);
                builder.setBundleId(bundleId == null ? "" : bundleId);
            }
            if (isCacheValid && (cachedCityCode = SdkSettings.getInstance().getCachedCityCode()) != null) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 167), TextUtils.isEmpty(cachedCityCode) ? null : cachedCityCode);
            } else {
                String cityCode = AppInfoProvider.getCityCode();
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 71), cityCode);
                builder.setCityCode(cityCode == null ? "" : cityCode);
            }
            if (isCacheValid && (cachedSdkVersion = SdkSettings.getInstance().getCachedSdkVersion()) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 52), TextUtils.isEmpty(cachedSdkVersion) ? null : cachedSdkVersion);
            } else {
                String sdkVersion = AppInfoProvider.getSdkVersion();
                jsonObject.put(StringDecoder.decode(new byte[]{}, 225), sdkVersion);
                builder.setSdkVersion(sdkVersion == null ? "" : sdkVersion);
            }
            // Unlike the other cached fields, a stored region is put as-is, so a stored "" is sent
            // as an empty string rather than removed.
            if (isCacheValid && (cachedRegion = SdkSettings.getInstance().getCachedRegion()) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 247), cachedRegion);
            } else {
                String region = AppInfo.getMetaData(context);
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 105), region);
                builder.setRegion(region == null ? "" : region);
            }
            // Persists only the freshly read values; if anything above throws, none of them are
            // saved, and the next build reads them fresh again.
            builder.apply();
            String eventReport = EventReporter.getSnapshot();
            jsonObject.put(StringDecoder.decode(new byte[]{}, 158), eventReport);
            String templateData;
            // Template data is read fresh when the window has expired or the cached value is
            // empty, and it is not written back here.
            if (!isCacheValid || TextUtils.isEmpty(templateData = SdkSettings.getInstance().getCachedTemplateData())) {
                templateData = AdSettings.getInstance().getTemplateData();
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 77), templateData);
            } else {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 160), templateData);
            }
            String tokenData = TokenManager.getToken();
            jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 144), tokenData);
            long storedTimestamp = com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getStoredTimestamp();
            // -1 means no timestamp is stored, so the key is left out.
            if (storedTimestamp != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 146), storedTimestamp);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 241), com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getMusicVolume());
            String deviceInfo = DeviceInfo2.getDeviceSnapshot();
            if (deviceInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 216), deviceInfo);
            }
            // This inner catch only handles NumberFormatException, which gives -1. A null config
            // makes Double.parseDouble throw NullPointerException, which reaches the outer catch
            // and skips the extras below.
            try {
                ConfigProvider configProvider = ConfigProvider.getInstance();
                String config = configProvider.getString(ByteStringDecoder.decode(new byte[]{}, 5), ByteStringDecoder.decode(new byte[]{-78, -53, -67, -43, -65, -28, -104, 80, 24, 43, 111, -105, -77, -116, -117}, 42));
                double configValue = Double.parseDouble(config);
                jsonObject.put(StringDecoder.decode(new byte[]{116, 78, 71, 108, 119, 97, 114, 120, 118, 71, 81, 110, 74, 71, 83, 89, 10}, 74), configValue);
            } catch (NumberFormatException e) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 177), -1);
            }
            // Appended last, so the extras are missing whenever any earlier step threw.
            com.bytedance.sdk.openadsdk.core.device.DeviceInfo.appendDeviceExtras(jsonObject);
        } catch (Throwable th) {
            LogUtils.logError(th);
        }
        return jsonObject;
    }

    /**
     * When shouldShow(i) is false, the schemes are computed fresh via putSchemes. Otherwise the
     * stored list is used: null falls back to putSchemes, empty adds nothing, and non-empty is
     * added. In the last two cases a background recomputation is then scheduled unless one is
     * already pending.
     */
    public static void addCachedReports(JSONObject jsonObject, int i) throws JSONException {
        if (!AdSettingsCache.getInstance().shouldShow(i)) {
            putSchemes(jsonObject);
            return;
        }
        JSONArray schemes = SdkSettings.getInstance().getTemplateList();
        if (schemes != null) {
            if (schemes.length() > 0) {
                jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 16), schemes);
            }
        } else {
            putSchemes(jsonObject);
            return;
        }
        // The flag is checked and then set, and it is cleared only by the task below.
        if (uploading.get()) {
            return;
        }
        uploading.set(true);
        MonitoredThread.execute(new NamedTask(ByteStringDecoder.decode(new byte[]{}, 176)) {
            @Override
            public void run() {
                try {
                    DeviceInfo.addSchemes(null);
                } catch (Exception ignore) {
                }
                // Cleared after the refresh whatever its outcome, since exceptions are swallowed
                // above; without this, no later call would schedule another refresh.
                DeviceInfo.getUploading().set(false);
            }
        });
    }

    /**
     * Returns the IP address pair, allowing cached values while the window is valid; any exception
     * yields two empty strings.
     */
    public static String[] getNetworkInfo(int i) {
        try {
            return com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getIpAddressPair(!isExpired());
        } catch (Exception ignore) {
            return new String[]{"", ""};
        }
    }

    /**
     * Delegates the lookup to the cached IP address for the given key; the int is not consulted.
     */
    public static String lookupValue(String str, int i) {
        return com.bytedance.sdk.openadsdk.core.device.DeviceInfo.getCachedIpAddress(str);
    }

    /**
     * Does nothing when there are no monitored schemes, leaving any stored list unchanged.
     */
    private static void putSchemes(JSONObject jsonObject) throws JSONException {
        Set<String> monitoredSchemes = AppContextHolder.getInstance().getMonitoredSchemes();
        if (monitoredSchemes != null && monitoredSchemes.size() > 0) {
            Map<String, Boolean> entries = BooleanCache.getEntries(259200000L);
            JSONArray enabledSchemes = new JSONArray();
            JSONArray disabledSchemes = new JSONArray();
            Iterator<String> it = entries.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (monitoredSchemes.contains(next)) {
                    String scheme = Uri.parse(next).getScheme();
                    if (entries.get(next).booleanValue()) {
                        enabledSchemes.put(scheme);
                    } else {
                        disabledSchemes.put(scheme);
                    }
                }
            }
            // Each array is added only when non-empty, so the object gets neither key when nothing
            // matched.
            if (jsonObject != null && enabledSchemes.length() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 72), enabledSchemes);
            }
            if (jsonObject != null && disabledSchemes.length() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 192), disabledSchemes);
            }
            // With a null object the enabled list is stored synchronously on the calling thread.
            // This stored list is what addCachedReports reads back through getTemplateList.
            if (jsonObject == null) {
                SdkSettings.getInstance().setTemplateList(enabledSchemes);
            } else {
                // The task stores the same array that was just put into the object, so the caller
                // returns without waiting on the save.
                final JSONArray schemesToStore = enabledSchemes;
                MonitoredThread.execute(new NamedTask(ByteStringDecoder.decode(new byte[]{}, 97)) {
                    @Override
                    public void run() {
                        SdkSettings.getInstance().setTemplateList(schemesToStore);
                    }
                });
            }
        }
    }
}
