/*
 * Builds and packages event-log upload requests through one shared singleton that implements
 * AdRequestConfig. buildAdRequest takes a batch of cached events and first refreshes the stored
 * config version and timestamp from the first event. It then wraps the events with a device-info
 * object from buildDeviceInfo and a send time. encodeBody or encodeBodyWithLevel turns that JSON
 * into bytes: both gzip it first, then choose an encryptor by the network level that
 * getNetworkLevel reports (3 or 4). The other overrides return settings-driven limits, URLs and
 * switches, with fallbacks for out-of-range values.
 */
package com.bytedance.sdk.openadsdk.core.logupload;

import stringcodec.runtime.decode.primary.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.task.TaskFactory;
import com.bytedance.sdk.component.panglearmor.ArmorEncryptor;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringListUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdCacheInfo;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.manager.AdManager;
import com.bytedance.sdk.openadsdk.util.SettingsJsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报请求配置，负责构建请求头与事件数据，并对请求体进行压缩和加密。
 */
public class AdRequestBuilder implements com.bytedance.sdk.component.eventlog.api.AdRequestConfig {

    /**
     * The only instance, since the constructor is private; the three fields below are therefore
     * shared by every caller and carry over between batches.
     */
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    /**
     * Written only by updateConfigFromAd and read by buildDeviceInfo, so it holds the last
     * non-zero type code seen in any batch, and starts at 0.
     */
    private int configVersion;
    /**
     * Same lifecycle as configVersion: it keeps the last non-zero value parsed from an event's
     * URL.
     */
    private long configTimestamp;
    /**
     * Filled lazily by buildDeviceInfo on the first call that finds it empty, then reused for
     * later requests.
     */
    private String deviceId;

    private AdRequestBuilder() {
        // 私有构造，单例
    }

    /*--------- 构建请求的核心能力 ---------*/

    @Override
    public int getNetworkLevel() {
        // Level 4 is the only value above 3, so it selects the encryption branch in encodeBody and
        // is the only level for which encodeBodyWithLevel returns data.
        if (AppContextHolder.getSettings().isHighLevelEnabled()) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public TaskFactory createTaskFactory() {
        // A new ConfigRequest is created on each call, wrapping whatever config the provider
        // returns at that moment.
        return new ConfigRequest(AdManager.getInstance().getProvider().getConfig());
    }

    @Override
    public boolean isAdEnabled() {
        return SdkConstants.isAdEnabled();
    }

    @Override
    public long getTimeout() {
        long timeout = AppContextHolder.getSettings().getUploadTimeout();
        // The setting is a long, but it is still compared against the int maximum as an unset
        // marker; for example -1 gives 5000 ms, while 3000 is returned as is.
        if (timeout < 0 || timeout == Integer.MAX_VALUE) {
            return 5000L;
        }
        return timeout;
    }

    @Override
    public int getMaxRetryCount() {
        // 非法值（<0 或 int 最大值）统一兜底为 10 次
        int count = AppContextHolder.getSettings().getRetryCount2();
        if (count < 0 || count == Integer.MAX_VALUE) {
            return 10;
        }
        return count;
    }

    /**
     * 依据级别对 body 加密。
     *
     * <p>级别 > 3 且加密可用时返回加密后的 gzip 数据，否则返回 null。</p>
     */
    @Override
    public byte[] encodeBodyWithLevel(JSONObject body, int networkLevel) {
        // gzipJson returns null only for a null body, so the null check mainly covers that case.
        byte[] bodyBytes = gzipJson(body);
        byte[] encryptBytes = null;
        if (bodyBytes != null && ArmorEncryptor.isAvailable()
                && networkLevel > 3) {
            // A null result from the encryptor is reported as an event with code 3 and the method
            // still returns null, so callers must handle a missing body.
            encryptBytes = ArmorEncryptor.getInstance().encrypt(bodyBytes);
            if (encryptBytes == null) {
                AdEventReporter inst = AdEventReporter.getInstance();
                inst.eiReportEvent(3, -1L, com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 211));
            }
        }
        return encryptBytes;
    }

    @Override
    public String getRequestHost() {
        // The base URL passes through AdSdkUtils.getUrlWithWebParams before it is returned.
        return AdSdkUtils.getUrlWithWebParams(StringDecoder.decode(new byte[]{}, 69));
    }

    @Override
    public JSONObject getExtraInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 247), AppInfoProvider.getAppId());
        } catch (Exception e) {
            // If the put fails, the caller receives null instead of a partly filled object.
            json = null;
        }
        return json;
    }

    @Override
    public String getBackupUrl() {
        return AdSdkUtils.buildStaticUrl();
    }

    /*--------- JSON 构建 ---------*/

    @SuppressLint("HardwareIds")
    private JSONObject buildDeviceInfo(List<CacheEvent> events, boolean isSend, boolean isUserPrivate) {
        // Every put runs inside one try; a failure at any step is only logged, and the fields
        // added before it are still returned.
        final JSONObject data = new JSONObject();
        Context context = AppContextHolder.getContext();
        try {

            // isSend is true only when buildAdRequest found at least one event of the matching
            // type, and only then are these app, locale and account fields added.
            if (isSend) {
                data.put(StringDecoder.decode(new byte[]{}, 235), SdkConstants.SDK_VERSION);
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 2), AppInfo.getConfigName());
                data.put(StringDecoder.decode(new byte[]{}, 183), AppInfo.getSdkChannel());
                data.put(StringDecoder.decode(new byte[]{}, 62),
                        AdSdkUtils.getPackageName2());
                data.put(StringDecoder.decode(new byte[]{}, 244), Locale.getDefault().getCountry());
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 186), Calendar.getInstance()
                        .getTimeZone().getID());
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 236),
                        Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000);
                ArrayList<String> accountList = StringListUtils.getStringList(context, com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 214));
                // Only the first stored entry is sent, and the key is left out entirely when the
                // list is missing or empty.
                if (accountList != null && !accountList.isEmpty()) {
                    data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 252), accountList.get(0));
                }
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 121),
                        AdSdkUtils.getSettingTypeCode());
            }

            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 193),
                    AdSdkUtils.getUserAgentOrLoad());
            SettingsJsonUtils.putDeviceInfo(context, data);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 68), AppInfoProvider.getAppVersion());
            data.put(StringDecoder.decode(new byte[]{}, 90),
                    AdInfoHelper.getIdentifier(false));
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 75),
                    SdkConstants.SDK_VERSION);
            data.put(StringDecoder.decode(new byte[]{}, 97), com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 32));
            data.put(StringDecoder.decode(new byte[]{}, 131),
                    SdkConstants.isAdEnabled());

            JSONObject ipJson = new JSONObject();
            ipJson.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 92),
                    DeviceInfo.getCachedIpAddress((String) null));
            ipJson.put(StringDecoder.decode(new byte[]{}, 8), DeviceInfo.getIpv6Address());
            data.put(StringDecoder.decode(new byte[]{}, 89), ipJson);
            data.put(StringDecoder.decode(new byte[]{}, 74), AppInfoProvider.getVersionCode());
            data.put(StringDecoder.decode(new byte[]{}, 111), isUserPrivate ? 1 : 0);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 175), getTimezoneOffsetHours());

            data.put(StringDecoder.decode(new byte[]{}, 23),
                    ContextUtils.getNetworkType(context));
            data.put(StringDecoder.decode(new byte[]{}, 90),
                    com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 58));
            data.put(StringDecoder.decode(new byte[]{}, 86), Build.VERSION.RELEASE);
            data.put(StringDecoder.decode(new byte[]{}, 27), Build.VERSION.SDK_INT);
            // getDeviceUniqueId is evaluated once and then served from the field on later
            // requests.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceUniqueId(context);
            }
            data.put(StringDecoder.decode(new byte[]{}, 179), deviceId);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 207), AppInfoProvider.getDeviceModel());
            data.put(StringDecoder.decode(new byte[]{}, 208), Build.BRAND);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 212), Build.MANUFACTURER);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 14), Locale.getDefault().getLanguage());
            // The value is height first, then a separator, then width; for example 2400 and 1080
            // give height, separator, 1080.
            data.put(StringDecoder.decode(new byte[]{}, 13),
                    ScreenUtils2.getScreenHeight(context) + StringDecoder.decode(new byte[]{}, 230)
                            + ScreenUtils2.getScreenWidth(context));
            data.put(StringDecoder.decode(new byte[]{}, 190),
                    getDensityName(ScreenUtils2.getDensityDpi(context)));
            data.put(StringDecoder.decode(new byte[]{}, 132),
                    ScreenUtils2.getDensityDpi(context));
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 134), AppInfoProvider.getAppId());
            // A non-zero merge result is sent as a string; zero writes a fixed fallback value
            // under a different key instead.
            int version = com.bytedance.sdk.component.ei.report.EventReporter.mergeSingleResult(events,
                    com.bytedance.sdk.component.ei.session.SessionRegistry.getCachedSession(StringDecoder.decode(new byte[]{}, 156)));
            if (version != 0) {
                data.put(StringDecoder.decode(new byte[]{}, 162), String.valueOf(version));
            } else {
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 29));
            }
            data.put(StringDecoder.decode(new byte[]{}, 162), getRomVersion());
            data.put(StringDecoder.decode(new byte[]{}, 117),
                    Build.CPU_ABI);
            data.put(StringDecoder.decode(new byte[]{}, 103), AppInfoProvider.getCarrier());
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 9), configVersion);
            data.put(StringDecoder.decode(new byte[]{}, 168), configTimestamp);
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 49), DeviceInfo.getLanguageTag());
            float b = DeviceInfo.getScreenBrightness();
            // Brightness is rounded up to one decimal place: 0.42 becomes ceil(4.2) / 10 = 0.5,
            // and 0.4 stays 0.4.
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 232), Math.ceil(b * 10.0f) / 10f);
            data.put(StringDecoder.decode(new byte[]{}, 103), DeviceInfo.isScreenInteractive() ? 0 : 1);
            if (context != null) {
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 98),
                        AppInfo.getMetaData(context));
            }
            // The cache timestamp is included only when it is positive, so an unset value of 0
            // leaves the key out.
            if (AdCacheInfo.getTimestamp() > 0) {
                data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 218), String.valueOf(AdCacheInfo.getTimestamp()));
            }
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 162), AppInfoProvider.getRegion());
            data.put(StringDecoder.decode(new byte[]{}, 14), AppInfoProvider.getChannel());
            data.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 173),
                    StringDecoder.decode(new byte[]{}, 9));
        } catch (Throwable t) {
            LogUtils.logWithTag(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 181), t.getMessage());
        }
        return data;
    }

    @Override
    public String getAppKey() {
        return AdSdkUtils.buildTrackingUrl();
    }

    @Override
    public JSONObject buildAdRequest(List<CacheEvent> ads, boolean isUserPrivate) {
        // An empty or null batch produces no request at all, and the uploader receives null.
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        JSONObject request = new JSONObject();
        try {

            // This must run before buildDeviceInfo, which reads configVersion and configTimestamp
            // into the device object.
            updateConfigFromAd(ads.get(0));

            JSONArray data = new JSONArray();
            boolean isBlock = false;
            for (CacheEvent ad : ads) {
                JSONObject adData = ad.getJson();
                String type = adData.optString(StringDecoder.decode(new byte[]{}, 237));
                if (TextUtils.equals(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 22), type)) {
                    // Once any matching event is seen the flag stays true, so a single match makes
                    // the whole batch carry the extra device fields.
                    if (!isBlock) {
                        isBlock = true;
                    }
                    // putOpt in org.json skips a null value, so events get no connection key when
                    // no connection info is available.
                    adData.putOpt(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 3),
                            ContextUtils.getConnectionInfo(AppContextHolder.getContext()));
                }
                data.put(adData);
            }
            request.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 223),
                    buildDeviceInfo(ads, isBlock, isUserPrivate));
            request.put(StringDecoder.decode(new byte[]{}, 12),
                    data);
            request.put(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 23),
                    StringDecoder.decode(new byte[]{}, 195));
            request.put(StringDecoder.decode(new byte[]{}, 192),
                    System.currentTimeMillis());
        } catch (JSONException e) {
            // Only JSON errors from this method end up here, because buildDeviceInfo catches its
            // own failures; either way the request is dropped.
            LogUtils.logMessage(e.getMessage());
            return null;
        }
        return request;
    }

    @Override
    public byte[] encodeBody(JSONObject body, int networkQuality) {
        byte[] bodyBytes = gzipJson(body);
        if (bodyBytes == null) {
            return null;
        }
        byte[] encryptBytes;
        // Levels 3 and below pass the gzip bytes and their length to TTEncryptUtils.a; only higher
        // levels use the encryptor below.
        if (networkQuality <= 3) {
            encryptBytes = TTEncryptUtils.a(bodyBytes, bodyBytes.length);
        } else {
            encryptBytes = ArmorEncryptor.getInstance().encrypt(bodyBytes);
            // The fallback matches encodeBodyWithLevel but with a different event message, so the
            // two failure paths can be told apart.
            if (encryptBytes == null) {
                AdEventReporter inst = AdEventReporter.getInstance();
                inst.eiReportEvent(3, -1L, com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 141));
            }
        }
        return encryptBytes;
    }

    @Override
    public boolean isUploadEnabled() {
        return AdSdkManager.getInstance().isUploadEnabled();
    }

    @Override
    public JSONObject encodeJson(JSONObject json) {
        return EncodeUtils.encode(json);
    }


    /*--------- 配置管理 ---------*/

    /**
     * 从第一条事件中提取信息并更新配置字段。
     */
    private void updateConfigFromAd(CacheEvent lastAd) {
        // Reads a URL from a nested object when it exists, otherwise from the top level, and keeps
        // the previous field values when parsing yields 0.
        if (lastAd == null) return;
        JSONObject last = lastAd.getJson();
        String updateUrl = null;
        JSONObject adn = last.optJSONObject(StringDecoder.decode(new byte[]{}, 245));
        if (adn != null) {
            updateUrl = adn.optString(StringDecoder.decode(new byte[]{}, 63), "");
        } else {
            updateUrl = last.optString(StringDecoder.decode(new byte[]{}, 154), "");
        }
        long version = AdSdkUtils.getLongFromUrl(updateUrl);
        int type = AdSdkUtils.getTypeCodeFromUrl(updateUrl);
        // For example, a URL that yields version 0 and type 7 leaves configTimestamp unchanged and
        // sets configVersion to 7.
        configTimestamp = version == 0 ? configTimestamp : version;
        configVersion = type == 0 ? configVersion : type;
    }

    /*--------- 工具方法 ---------*/

    public static String getRomVersion() {
        // The result is an optional ROM-specific prefix followed by Build.VERSION.INCREMENTAL; any
        // Throwable along the way returns whatever has been built so far, possibly empty.
        StringBuilder str = new StringBuilder();
        try {
            if (DeviceInfo4.hasRomClassA()) {
                str.append(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 99));
            } else if (DeviceInfo4.isDisplayOrUserMatch()) {
                str.append(StringDecoder.decode(new byte[]{}, 220));
            } else {
                String str2 = DeviceInfo4.getDefaultProperty();
                // In this branch the prefix is added only on a vendor match, and the property
                // value with its separator only when it is non-empty.
                if (DeviceInfo4.isVendorPropertyMatch(str2)) {
                    str.append(StringDecoder.decode(new byte[]{}, 122));
                }
                if (!TextUtils.isEmpty(str2)) {
                    str.append(str2);
                    str.append(com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 36));
                }
            }
            str.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable e) {
        }
        return str.toString();
    }


    public static int getTimezoneOffsetHours() {
        int rawOffset = TimeZone.getDefault().getRawOffset();
        // Integer division truncates toward zero, and getRawOffset ignores daylight saving; for
        // example +5:30 (19800000 ms) gives 5, -3:30 gives -3, and +14 is clamped to 12.
        int offset = rawOffset / 3600000;
        if (offset < -12) {
            offset = -12;
        }
        if (offset > 12) {
            offset = 12;
        }
        return offset;
    }

    public static int getScreenOrientation() {
        Context context = AppContextHolder.getContext();
        // Returns 0 without a context, which equals Configuration.ORIENTATION_UNDEFINED.
        return context == null ? 0 : context.getResources().getConfiguration().orientation;
    }

    public static String getScreenSize() {
        int[] size = ScreenUtils2.getScreenSize(AppContextHolder.getContext());
        // The size array is expected to hold at least two entries, and the width and height are
        // joined with a lowercase x.
        return size[0] + "x" + size[1];
    }

    public static String getDensityName(int densityDpi) {
        // Only the exact standard dpi buckets 120, 160, 240, 320, 480 and 640 get a named label;
        // values in between, such as 420 or 560, fall through to the default.
        switch (densityDpi) {
            case 120:
                return com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 155);
            case 160:
                return StringDecoder.decode(new byte[]{}, 53);
            case 240:
                return StringDecoder.decode(new byte[]{}, 27);
            case 320:
                return com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 131);
            case 480:
                return com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 19);
            case 640:
                return StringDecoder.decode(new byte[]{}, 246);
            default:
                return StringDecoder.decode(new byte[]{}, 177);
        }
    }

    public String getDeviceUniqueId(Context context) {
        try {
            // The TV check comes first, so a device that counts as both TV and large screen gets
            // the TV label.
            if (DeviceInfo.isTvMode(context)) {
                return StringDecoder.decode(new byte[]{}, 6);
            }

            if (DeviceInfo.isLargeScreen(context)) {
                return com.stringguard.decode.secondary.StringDecoder.decode(new byte[]{}, 74);
            }
        } catch (Throwable e) {
        }
        // The default is also returned when either check throws.
        return StringDecoder.decode(new byte[]{}, 17);
    }

    /**
     * 将 JSON 对象进行 Gzip 压缩。
     *
     * @param jsonObject 原始 JSON 对象
     * @return Gzip 压缩后的字节数组
     */
    private byte[] gzipJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // The 8192-byte size is only the starting capacity; the buffer grows for larger payloads.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            gzipOutputStream.write(jsonObject.toString().getBytes());
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    // Closing finishes the gzip stream and writes its trailer, so the buffer is
                    // read only after this finally block.
                    gzipOutputStream.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
        // If the write failed, the array may hold only part of the stream, yet it is still
        // returned as non-null.
        return byteArrayOutputStream.toByteArray();
    }

}
