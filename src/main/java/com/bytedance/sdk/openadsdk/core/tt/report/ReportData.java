/*
 * Holds the fields of one report record, filled through chained setters, and serializes them with
 * toJson into a JSONObject whose keys come from decoded strings. toJson writes most fields only
 * when they are non-empty or positive. It always adds status, several SDK, OS and locale values,
 * and a nested device object built by buildDeviceInfo. Exceptions are caught so a partly filled
 * object is still returned. The timestamp defaults to the moment the record is created, in whole
 * seconds.
 */
package com.bytedance.sdk.openadsdk.core.tt.report;

import encoded.strings.runtime.decode.impl.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.util.SettingsJsonUtils;
import com.encoded.text.decode.TextDecoder;

import org.json.JSONObject;

public class ReportData<T extends ReportData> implements TaskResult, com.bytedance.sdk.openadsdk.core.stats.report.ReportItem {
    private String type;
    private String eventType;
    private String adSlotId;
    private String slotType;
    private String creativeId;
    private String requestId;
    private String sourceName;
    /**
     * Left out of toJson while it stays 0 or below.
     */
    private int adCount = 0;
    /**
     * Written by toJson even when it is 0.
     */
    private int status = 0;
    private String appVersion;
    private String adTitle;
    private String language;
    private String networkType;
    /**
     * Integer division truncates milliseconds to seconds: 5,999 ms gives 5.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    /**
     * Defaults to the SDK constant. toJson drops it only if that value is null or zero-length.
     */
    private String sdkVersion = SdkConstants.SDK_VERSION;
    /**
     * Written as a plain string value, not as a nested JSON object; the same holds for data.
     */
    private String extra;
    private String data;

    public static ReportData<ReportData> create() {
        return new ReportData();
    }

    public int getAdCount() {
        return adCount;
    }

    public String getEventType() {
        return eventType;
    }

    public String getSlotType() {
        return slotType;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getType() {
        return type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getStatus() {
        return status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getLanguage() {
        return language;
    }

    public String getNetworkType() {
        return networkType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonToStore = new JSONObject();
        try {
            // Optional string fields are added only when TextUtils.isEmpty is false, so a null or
            // zero-length value leaves the key out.
            if (!TextUtils.isEmpty(getType())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 42), getType());
            }
            if (!TextUtils.isEmpty(getLanguage())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 51), getLanguage());
            }
            if (!TextUtils.isEmpty(getEventType())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 141), getEventType());
            }
            if (!TextUtils.isEmpty(getSdkVersion())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 233), getSdkVersion());
            }
            // With no slot id, a different key carrying the app version name is written instead,
            // so the output always has one of these two entries.
            if (!TextUtils.isEmpty(getAdSlotId())) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 82), getAdSlotId());
            } else {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 220), AdSdkUtils.getVersionName());
            }
            // setTimestamp(0) or a negative value drops the timestamp key.
            if (getTimestamp() > 0) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 74), getTimestamp());
            }
            if (getAdCount() > 0) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 187), getAdCount());
            }
            if (!TextUtils.isEmpty(getRequestId())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 226), getRequestId());
            }
            // Status has no guard, so it appears even at its default of 0.
            jsonToStore.put(StringDecoder.decode(new byte[]{}, 78), getStatus());
            if (!TextUtils.isEmpty(getAppVersion())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 183), getAppVersion());
            }
            if (!TextUtils.isEmpty(getCreativeId())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 77), getCreativeId());
            }
            if (!TextUtils.isEmpty(getSlotType())) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 67), getSlotType());
            }
            if (!TextUtils.isEmpty(getSourceName())) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 17), getSourceName());
            }
            if (!TextUtils.isEmpty(getNetworkType())) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 211), getNetworkType());
            }
            // The app id is read from the singleton at serialization time and is not stored in the
            // record.
            if (!TextUtils.isEmpty(AdSdkManager.getInstance().getAppId())) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 229), AdSdkManager.getInstance().getAppId());
            }
            if (!TextUtils.isEmpty(getAdTitle())) {
                jsonToStore.put(TextDecoder.decode(new byte[]{}, 205), getAdTitle());
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 128), extra);
            }
            if (!TextUtils.isEmpty(data)) {
                jsonToStore.put(StringDecoder.decode(new byte[]{}, 129), data);
            }
            // The entries from here to the end of the block are added on every call, whatever the
            // setters were given.
            jsonToStore.put(TextDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 156));
            jsonToStore.put(TextDecoder.decode(new byte[]{}, 18), SdkConstants.getSdkBuildName());
            jsonToStore.put(StringDecoder.decode(new byte[]{}, 111), Build.VERSION.SDK_INT);
            jsonToStore.put(TextDecoder.decode(new byte[]{}, 162), ContextUtils.getLocale(AppContextHolder.getContext()));
        } catch (Exception e) {
            // An exception stops the remaining puts in this block, but keys already added stay in
            // the object that is returned.
            LogUtils.printException(e);
        }
        // The device block has its own try, so a failure here cannot remove the fields already
        // written above.
        try {
            jsonToStore.put(StringDecoder.decode(new byte[]{}, 63), buildDeviceInfo());
        } catch (Throwable e) {
        }
        return jsonToStore;
    }

    /**
     * Builds the nested device and app object. Its values are read fresh on each call, so two
     * toJson calls can differ if any source changes.
     */
    private JSONObject buildDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A fixed value of 1, written before all the looked-up values.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 28), 1);
            // The helper adds its entries directly into jsonObject rather than returning a value.
            SettingsJsonUtils.putHashedId(jsonObject);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 106), AdInfoHelper.getIdentifier(false));
            jsonObject.put(StringDecoder.decode(new byte[]{}, 104), AppInfoProvider.getAppId());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 161), AppInfoProvider.getAppName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 188), Build.MANUFACTURER);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 157), AdSdkUtils.getPackageName2());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 47), AdSdkUtils.getUserAgentOrLoad());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 204), AdSettings.getInstance().getSdkName());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 93), AppInfoProvider.getOperator());
        } catch (Exception e) {
        }
        return jsonObject;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    // The ad the record is about: its slot, creative and request ids.
    public T setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) {
        // A null ad leaves all three fields unchanged. A non-null ad overwrites any ids set
        // earlier through setCreativeId or setRequestId.
        if (ad != null) {
            this.adSlotId = ad.getSlotId();
            this.creativeId = ad.getCreativeId();
            this.requestId = ad.getRequestId();
        }
        return self();
    }

    public T setExtra(String extra) {
        this.extra = extra;
        return self();
    }

    public T setData(String data) {
        this.data = data;
        return self();
    }

    /**
     * Same effect as setData: it stores the string and returns the same chained result.
     */
    public T build(String data) {
        return setData(data);
    }

    public T setNetworkType(String networkType) {
        this.networkType = networkType;
        return self();
    }

    public T setCreativeId(String creativeId) {
        this.creativeId = creativeId;
        return self();
    }

    public T setLanguage(String language) {
        this.language = language;
        return self();
    }

    public T setEventType(String eventType) {
        this.eventType = eventType;
        return self();
    }

    public T setSourceName(String sourceName) {
        this.sourceName = sourceName;
        return self();
    }

    public T setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return self();
    }

    public T setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        return self();
    }

    public T setRequestId(String requestId) {
        this.requestId = requestId;
        return self();
    }

    public T setStatus(int status) {
        this.status = status;
        return self();
    }

    public T setType(String type) {
        this.type = type;
        return self();
    }

    public T setAdCount(int adCount) {
        this.adCount = adCount;
        return self();
    }

    /**
     * Pass seconds to match the default. Values of 0 or below are left out of toJson.
     */
    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    private T self() {
        return self();
    }
}
