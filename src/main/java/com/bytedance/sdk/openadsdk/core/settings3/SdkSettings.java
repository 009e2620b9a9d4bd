/*
 * Keeps the SDK's device, app and network settings in a private SharedPreferences store and caches
 * each value in a volatile field after its first read. Getters load a field only while it still
 * holds its "unset" marker (null for strings, -1 for ints), and setters update the field and
 * persist it only when the value changed. Every read and write goes through
 * getString/getIntValue/getLongValue or putString/putInt/putLong, which choose between
 * ContentProviderPrefs and the local prefs depending on AdSettingsCache.checkRemote().
 * SettingsBuilder updates the singleton's public fields at once but persists the queued values
 * only when apply() is called. Timed entries wrap a value with its write time so readers can
 * reject old data.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import strings.codec.primary.runtime.internal.Decoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.secondary.StringDecoder;
import com.bytedance.sdk.component.storage.ContentProviderPrefs;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AdSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every failure while reading or writing storage is swallowed: reads fall back to the caller's
 * default and writes are silently dropped.
 */
public class SdkSettings {

    /**
     * Filled once in the constructor and never reassigned, so every helper below works on the same
     * store.
     */
    private volatile SharedPreferences prefs;

    /**
     * Returns the instance held by InstanceHolder, which is created when that holder class is
     * first loaded; class initialization makes that creation happen once even with concurrent
     * callers.
     */
    public static SdkSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    public SdkSettings() {
        // AppContextHolder must already hold a context when the singleton is first created,
        // because the store is opened here and never reopened.
        prefs = PluginFileLocator.getSharedPreferences(AppContextHolder.getContext(), Decoder.decode(new byte[]{}, 144), Context.MODE_PRIVATE);
    }

    public static class InstanceHolder {
        /**
         * Eager initialization inside a nested class defers construction until getInstance is
         * first called, without needing a lock.
         */
        private static SdkSettings sInstance = new SdkSettings();

        public static SdkSettings getInstance() {
            return sInstance;
        }
    }

    private volatile String userAgent;
    private volatile String deviceModel;
    private volatile String cachePath;
    private volatile String appVersion;
    private volatile String packageName;
    private volatile String oaid;
    private volatile String adSlotId;
    /**
     * For the int-backed fields, -1 means "not loaded yet"; if the stored value itself is -1, the
     * matching getter reads storage again on every call.
     */
    private volatile int limitState = -1;
    private volatile int switchState = -1;
    private volatile int pausedState = -1;
    private volatile int retryCount = -1;
    private volatile int timeoutSeconds = -1;
    private volatile int loadStrategy = -1;
    /**
     * Filled lazily by getCachedTemplateData, or by saveConfigVersion from AdSettings when the
     * stored copy is missing or outdated.
     */
    private volatile String configJson;
    private volatile String networkType;
    private volatile String extraData;

    public volatile String bundleId;

    public volatile String appName;

    public volatile String adUnitId;

    private volatile String appId;

    public volatile String channel;

    public volatile String imei;

    public volatile String appKey;

    public volatile String hashedKey;

    public volatile String region;

    public volatile String brand;

    public volatile String sdkVersion;

    private volatile String osVersion;
    private volatile JSONArray templateList;

    /**
     * The default is used only when nothing is stored; once a non-null value is cached, later
     * calls ignore their argument. A null default with no stored value leaves the field null, so
     * storage is read again next time.
     */
    public String getUserAgent(String defaultUserAgent) {
        if (userAgent == null) {
            userAgent = getString(Decoder.decode(new byte[]{}, 137), defaultUserAgent);
        }
        return userAgent;
    }

    public String getOaid() {
        if (oaid == null) {
            oaid =  getString(Decoder.decode(new byte[]{}, 215), "");
        }
        return oaid;
    }

    public String getAdSlotId() {
        if (adSlotId == null) {
            adSlotId =  getString(StringDecoder.decode(new byte[]{}, 57), "");
        }
        return adSlotId;
    }

    public String getDeviceModel() {
        if (deviceModel == null) {
            deviceModel =  getString(StringDecoder.decode(new byte[]{}, 160), "");
        }
        return deviceModel;
    }

    /**
     * With no stored value this returns null and keeps re-reading storage until setCachePath
     * stores a value.
     */
    public String getCachePath() {
        if (cachePath == null) {
            cachePath = getString(StringDecoder.decode(new byte[]{}, 75), null);
        }
        return cachePath;
    }

    public String getAppVersion(String defaultAppVersion) {
        if (appVersion == null) {
            appVersion = getString(StringDecoder.decode(new byte[]{}, 188), defaultAppVersion);
        }
        return appVersion;
    }

    public String getBrand(String defaultBrand) {
        if (brand == null) {
            brand = getString(Decoder.decode(new byte[]{}, 180), defaultBrand);
        }
        return brand;
    }

    /**
     * Returns the field that SettingsBuilder.setOs fills; if the builder already set it, storage
     * is not consulted.
     */
    public String getCachedOs() {
        if (appName == null) {
            appName = getString(StringDecoder.decode(new byte[]{}, 232), null);
        }
        return appName;
    }

    /**
     * Stores the current AdSettings config under a decoded key, wrapped in a JSON object tagged
     * with 7010, so getCachedTemplateData can later tell whether the stored copy matches that
     * version.
     */
    private void saveConfigVersion() {
        try {
            // The field is updated before the write, so the caller of getCachedTemplateData gets
            // the fresh value even if persisting fails.
            configJson = AdSettings.getInstance().getConfigJson();
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(new byte[]{}, 56), 7010);
            jo.put(StringDecoder.decode(new byte[]{}, 214), configJson);
            putString(StringDecoder.decode(new byte[]{}, 179), jo.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * Clears only the local prefs, even when checkRemote() is true. Cached fields are not reset,
     * so getters that already hold a value keep returning it.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
        } catch (Throwable e) {
        }
    }

    /**
     * A parse failure is logged and leaves the field null, so the stored text is read and parsed
     * again on the next call.
     */
    public JSONArray getTemplateList() {
        if (templateList == null) {
            String listString = getString(Decoder.decode(new byte[]{}, 214), null);
            if (listString != null) {
                try {
                    templateList = new JSONArray(listString);
                } catch (JSONException e) {
                    LogUtils.logThrowable(e);
                }
            }
        }
        return templateList;
    }

    /**
     * A stored or default 0 is cached, while a stored -1 is not and leads to a re-read next time.
     */
    public int getLoadStrategy() {
        if (loadStrategy == -1) {
            loadStrategy = getIntValue(StringDecoder.decode(new byte[]{}, 169), 0);
        }
        return loadStrategy;
    }

    public String getCachedCityCode() {
        if (appKey == null) {
            appKey = getString(Decoder.decode(new byte[]{}, 97), null);
        }
        return appKey;
    }

    public String getCachedOperator() {
        if (channel == null) {
            channel = getString(StringDecoder.decode(new byte[]{}, 180), null);
        }
        return channel;
    }

    /**
     * Returns the field filled by SettingsBuilder.setOaid, not the oaid field used by
     * getOaid/setOaid.
     */
    public String getCachedOaid() {
        if (adUnitId == null) {
            adUnitId = getString(StringDecoder.decode(new byte[]{}, 247), null);
        }
        return adUnitId;
    }

    public String getAppId() {
        if (appId == null) {
            appId = getString(Decoder.decode(new byte[]{}, 166), "");
        }
        return appId;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Reads storage on every call without caching, and returns -1 when no value is stored.
     */
    public int getRetryCount() {
        return getIntValue(StringDecoder.decode(new byte[]{}, 158), -1);
    }

    public String getIpv4Json() {
        if (osVersion == null) {
            osVersion = getString(Decoder.decode(new byte[]{}, 130), null);
        }
        return osVersion;
    }

    public void setAppVersion(String appVersion) {
        // A null argument always passes this check, so null is written even if the field is
        // already null; an equal non-null value skips the write.
        if (appVersion != null && appVersion.equals(this.appVersion)) return;
        this.appVersion = appVersion;
        putString(StringDecoder.decode(new byte[]{}, 108), appVersion);
    }

    public void setUserAgent(String userAgent) {
        if (userAgent != null && userAgent.equals(this.userAgent)) return;
        this.userAgent = userAgent;
        putString(Decoder.decode(new byte[]{}, 169), userAgent);
    }

    public String getNetworkType(String defaultNetworkType) {
        if (networkType == null) {
            networkType = getString(Decoder.decode(new byte[]{}, 151), defaultNetworkType);
        }
        return networkType;
    }

    public String getIpv6Json() {
        if (packageName == null) {
            packageName = getString(Decoder.decode(new byte[]{}, 109), null);
        }
        return packageName;
    }

    public void setDeviceModel(String deviceModel) {
        if (deviceModel != null && deviceModel.equals(this.deviceModel)) return;
        this.deviceModel = deviceModel;
        putString(Decoder.decode(new byte[]{}, 143), deviceModel);
    }

    /**
     * Compares against the cached field, so if the getter was never called the field is still -1
     * and any value other than -1 is written.
     */
    public void setLoadStrategy(int loadStrategy) {
        if (this.loadStrategy == loadStrategy) return;
        this.loadStrategy = loadStrategy;
        putInt(Decoder.decode(new byte[]{}, 70), loadStrategy);
    }

    public String getCachedSdkVersion() {
        if (sdkVersion == null) {
            sdkVersion = getString(Decoder.decode(new byte[]{}, 46), null);
        }
        return sdkVersion;
    }

    public void setNetworkType(String networkType) {
        if (networkType != null && networkType.equals(this.networkType)) return;
        this.networkType = networkType;
        putString(StringDecoder.decode(new byte[]{}, 40), networkType);
    }

    public void setAdSlotId(String adSlotId) {
        if (adSlotId != null && adSlotId.equals(this.adSlotId)) return;
        this.adSlotId = adSlotId;
        putString(Decoder.decode(new byte[]{}, 134), adSlotId);
    }

    public String getCachedImsi() {
        if (imei == null) {
            imei = getString(StringDecoder.decode(new byte[]{}, 250), null);
        }
        return imei;
    }

    public String getCachedRegion() {
        if (region == null)
            region = getString(Decoder.decode(new byte[]{}, 114), null);
        return region;
    }

    /**
     * Null is ignored rather than stored. The value is saved as a timed entry through
     * putTimedString, so it can be read back with an age limit.
     */
    public void setIpv4(String osVersion) {
        if (osVersion == null) return;
        if (osVersion.equals(this.osVersion)) return;
        this.osVersion = osVersion;
        putTimedString(StringDecoder.decode(new byte[]{}, 102), osVersion);
    }

    public String getExtraData(String defaultExtraData) {
        if (extraData == null)
            extraData = getString(StringDecoder.decode(new byte[]{}, 125), defaultExtraData);
        return extraData;
    }

    public void setCachePath(String cachePath) {
        // Null is ignored, so this setter cannot clear a stored path.
        if (cachePath == null) return;
        if (cachePath.equals(this.cachePath)) return;
        this.cachePath = cachePath;
        putString(Decoder.decode(new byte[]{}, 154), cachePath);
    }

    public void setIpv6(String packageName) {
        if (packageName == null) return;
        if (packageName.equals(this.packageName)) return;
        this.packageName = packageName;
        putTimedString(StringDecoder.decode(new byte[]{}, 170), packageName);
    }

    public void setOaid(String oaid) {
        if (oaid != null && oaid.equals(this.oaid)) return;
        this.oaid = oaid;
        putString(Decoder.decode(new byte[]{}, 221), oaid);
    }

    /**
     * Writes on every call, with no equality check.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
        putString(Decoder.decode(new byte[]{}, 37), extraData);
    }

    /**
     * The stored text, or defaultMac if none is stored, goes through EncodeUtils.decode before it
     * is cached. SettingsBuilder.setMacAddress runs EncodeUtils.encode on the value it queues.
     */
    public String getCachedMacAddress(String defaultMac) {
        if (hashedKey == null) {
            hashedKey = EncodeUtils.decode(getString(StringDecoder.decode(new byte[]{}, 199), defaultMac));
        }
        return hashedKey;
    }

    public String getCachedBundleId() {
        if (bundleId == null) {
            bundleId = getString(StringDecoder.decode(new byte[]{}, 88), null);
        }
        return bundleId;
    }

    /**
     * Integer.MIN_VALUE marks "nothing stored" to callers, while -1 still means "not loaded yet"
     * inside this class.
     */
    public int getLimitState() {
        if (limitState == -1) {
            limitState = getIntValue(Decoder.decode(new byte[]{}, 4), Integer.MIN_VALUE);
        }
        return limitState;
    }

    public void setSwitchState(boolean switchState) {
        // Uses 1 for true and 2 for false, so neither can collide with the -1 marker. It writes on
        // every call, unlike setPausedState.
        this.switchState = switchState ? 1:2;
        putInt(Decoder.decode(new byte[]{}, 164), this.switchState);
    }

    public void setAppId(String appId) {
        if (appId != null && appId.equals(this.appId)) return;
        this.appId = appId;
        putString(Decoder.decode(new byte[]{}, 218), appId);
    }

    /**
     * The default applies only on the first successful load. For example, with nothing stored and
     * defaultCount 3, the field becomes 3 and later calls return 3 whatever they pass.
     */
    public int getRetryCountOrDefault(int defaultCount) {
        if (retryCount == -1) {
            retryCount = getIntValue(Decoder.decode(new byte[]{}, 128), defaultCount);
        }
        return retryCount;
    }

    /**
     * Loads configJson from storage only while it is empty. If the stored JSON is missing, carries
     * a version other than 7010, or has an empty config, saveConfigVersion replaces it with the
     * current AdSettings config.
     */
    public String getCachedTemplateData() {
        if (TextUtils.isEmpty(configJson)) {
            try {
                String spDataJson = getString(Decoder.decode(new byte[]{}, 103), "");
                if (!TextUtils.isEmpty(spDataJson)) {
                    JSONObject jo = new JSONObject(spDataJson);
                    int spConfigVersion = jo.optInt(StringDecoder.decode(new byte[]{}, 196));
                    configJson = jo.optString(Decoder.decode(new byte[]{}, 226));
                    // For example, a stored object tagged 7009 is treated as outdated even if its
                    // config text is non-empty.
                    if (spConfigVersion != 7010 || TextUtils.isEmpty(configJson)) {
                        saveConfigVersion();
                    }
                } else {
                    saveConfigVersion();
                }
            } catch (Exception e) {
            }
        }
        // May still be null or empty if parsing threw, because that exception is swallowed before
        // any refresh runs.
        return configJson;
    }

    public void setTimeoutSeconds(int seconds) {
        if (this.timeoutSeconds == seconds) return;
        this.timeoutSeconds = seconds;
        putInt(Decoder.decode(new byte[]{}, 140), seconds);
    }

    /**
     * Updates the field that getRetryCountOrDefault caches; getRetryCount does not use this field
     * and always reads storage.
     */
    public void setRetryCount(int successCount) {
        if (successCount == retryCount) return;
        retryCount = successCount;
        putInt(StringDecoder.decode(new byte[]{}, 92), successCount);
    }

    public void setLimitState(int thirdState) {
        if (thirdState == limitState) return;
        this.limitState = thirdState;
        putInt(Decoder.decode(new byte[]{}, 244), thirdState);
    }

    /**
     * Writes straight to storage without touching any cached field.
     */
    public void saveIntSetting(int thirdState) {
        putInt(Decoder.decode(new byte[]{}, 254), thirdState);
    }

    public boolean getSwitchState(boolean defaultSwitch) {
        if (switchState == -1) {
            switchState =
                    getIntValue(Decoder.decode(new byte[]{}, 5), defaultSwitch ? 1 : 2);
        }
        // Any stored value other than 1, including 2 or an unexpected number, reads as false.
        return switchState == 1;
    }

    /**
     * Writes only when the 1/2 encoding differs from the cached state. A state that was never
     * loaded (-1) always differs.
     */
    public void setPausedState(boolean pausedState) {
        int newState = pausedState ? 1 : 2;
        if (this.pausedState != newState) {
            this.pausedState = newState;
            putInt(Decoder.decode(new byte[]{}, 193), newState);
        }
    }

    public boolean getPausedState(boolean defaultState) {
        if (pausedState == -1) {
            pausedState =
                    getIntValue(StringDecoder.decode(new byte[]{}, 41), defaultState ? 1 : 2);
        }
        return pausedState == 1;
    }

    // Requests of the type kept by setLimitState leave out the device's own identifiers.
    public boolean isRestricted(int type) {
        // Calls getLimitState, so the first call may load the value from storage.
        return getLimitState() == type;
    }

    /**
     * Only 3 and 4 count as success; every other code returns false.
     */
    public boolean isSuccessCode(int thirdCode) {
        return thirdCode == 3 || thirdCode == 4;
    }

    /**
     * When checkRemote() is true, reads go through ContentProviderPrefs under a decoded store
     * name. Any Throwable, including a type mismatch on a stored key, returns def.
     */
    public long getLongValue(String key, long def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getLong(
                        StringDecoder.decode(new byte[]{}, 177), key, def);
            }
            return getPrefs().getLong(key, def);
        } catch (Throwable throwable) {
            return def;
        }
    }

    public String getPrefixedString(String key, String def) {
        // String.valueOf turns a null key into the text "null", so a null key still reads a real
        // prefixed entry instead of failing.
        return getString(Decoder.decode(new byte[]{}, 216).concat(String.valueOf(key)), def);
    }


    /**
     * Reads an entry written as a JSON object holding a timestamp and a value, and returns the
     * value only while it is young enough. A missing key, empty text, bad JSON or missing field
     * all end in null.
     */
    public String getExpiringString(String key, long maxAliveMinute) {
        if (TextUtils.isEmpty(key)) return null;
        try {
            String dataString = getString(key, "");
            if (TextUtils.isEmpty(dataString)) return null;
            JSONObject jo = new JSONObject(dataString);
            long timestamp = jo.getLong(StringDecoder.decode(new byte[]{}, 165));
            // The elapsed milliseconds are compared directly with maxAliveMinute. For example, a
            // timestamp 4000 ms old with a limit of 5000 returns the value, while a limit of 3000
            // returns null.
            if (System.currentTimeMillis() - timestamp <= maxAliveMinute) {
                return jo.getString(StringDecoder.decode(new byte[]{}, 115));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Changes are detected by comparing JSON text. For example, passing an array whose toString
     * equals the cached one skips the write, while a null argument is ignored.
     */
    public void setTemplateList(JSONArray templateList) {
        if (templateList == null) return;
        String oldTemplateString = this.templateList == null ? null : this.templateList.toString();
        if (templateList.toString().equals(oldTemplateString)) return;
        this.templateList = templateList;
        putString(StringDecoder.decode(new byte[]{}, 101), templateList.toString());
    }

    /**
     * Every cached string getter reads through this method, so the remote/local choice here
     * decides where they all read from.
     */
    public String getString(String key, String def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getString(
                        StringDecoder.decode(new byte[]{}, 177), key, def);
            }
            return getPrefs().getString(key, def);
        } catch (Throwable throwable) {
            return def;
        }
    }

    /**
     * Returns def when the key is missing, when checkRemote() throws, or when the stored value is
     * not an int.
     */
    public int getIntValue(String key, int def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getInt(
                        Decoder.decode(new byte[]{}, 74), key, def);
            }
            return getPrefs().getInt(key, def);
        } catch (Throwable throwable) {
            return def;
        }
    }

    /**
     * Follows the same steps as getExpiringString but with its own decoded field names, so the two
     * read differently shaped entries.
     */
    public String getExpiringValue(String key, long maxAliveMinute) {
        if (TextUtils.isEmpty(key)) return null;
        try {
            String dataString = getString(key, "");
            if (TextUtils.isEmpty(dataString)) return null;
            JSONObject jo = new JSONObject(dataString);
            long timestamp = jo.getLong(Decoder.decode(new byte[]{}, 189));
            if (System.currentTimeMillis() - timestamp <= maxAliveMinute) {
                return jo.getString(Decoder.decode(new byte[]{}, 114));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background, so a
     * failure to write to disk is not reported here.
     */
    public void putString(String key, String val) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                ContentProviderPrefs.putString(Decoder.decode(new byte[]{}, 126), key, val);
                return;
            }
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, val);
            editor.apply();
        } catch (Throwable e) {
        }
    }

    /**
     * Follows the same remote-or-local routing as putString, but for long values.
     */
    public void putLong(String key, long val) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                ContentProviderPrefs.putLong(Decoder.decode(new byte[]{}, 187), key, val);
                return;
            }
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putLong(key, val);
            editor.apply();
        } catch (Throwable e) {
        }
    }

    // Stores the value together with the current time so it can be read back with an age limit.
    public void putTimedString(String key, String dataString) {
        // An empty key or an empty value writes nothing, so a previously stored timed entry stays
        // in place.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put(Decoder.decode(new byte[]{}, 25), dataString);
            // The write time in epoch milliseconds is what the expiring readers subtract from the
            // current time.
            jo.put(Decoder.decode(new byte[]{}, 58), System.currentTimeMillis());
            // The constant 7010 is stored next to the value, matching the version number used for
            // the config entry.
            jo.put(StringDecoder.decode(new byte[]{}, 167), 7010);
            putString(key, jo.toString());
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Used by every int setter. Errors are swallowed, so the cached field may already hold a value
     * that was never stored.
     */
    public void putInt(String key, int val) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                ContentProviderPrefs.putInteger(
                        StringDecoder.decode(new byte[]{}, 174), key, val);
                return;
            }
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putInt(key, val);
            editor.apply();
        } catch (Throwable e) {
        }
    }

    /**
     * Queues several values and persists them in one apply() call. Each setter ignores null or a
     * value equal to the singleton's current field, and updates that field at once, before apply()
     * runs.
     */
    public static class SettingsBuilder {

        /**
         * Keyed by decoded names. Calling the same setter twice with different values keeps only
         * the last value for that key, and the map is never cleared, so calling apply() again
         * writes the same entries again.
         */
        private Map<String, Object> values = new HashMap<>();


        public SettingsBuilder setOs(String appName) {
            if (appName == null) return this;
            // Compares against the singleton's public field, so a value set by an earlier builder
            // counts as unchanged even if that builder never called apply().
            if (appName.equals(getInstance().appName)) return this;
            getInstance().appName = appName;
            values.put(StringDecoder.decode(new byte[]{}, 28), appName);
            return this;
        }


        public SettingsBuilder setOaid(String adUnitId) {
            if (adUnitId == null) return this;
            if (adUnitId.equals(getInstance().adUnitId)) return this;
            // Fills the adUnitId field, which getCachedOaid returns, not the oaid field used by
            // setOaid.
            getInstance().adUnitId = adUnitId;
            values.put(StringDecoder.decode(new byte[]{}, 138), adUnitId);
            return this;
        }

        public SettingsBuilder setCityCode(String appKey) {
            if (appKey == null) return this;
            if (appKey.equals(getInstance().appKey)) return this;
            getInstance().appKey = appKey;
            values.put(StringDecoder.decode(new byte[]{}, 183), appKey);
            return this;
        }

        public SettingsBuilder setImsi(String imei) {
            if (imei == null) return this;
            if (imei.equals(getInstance().imei)) return this;
            getInstance().imei = imei;
            values.put(StringDecoder.decode(new byte[]{}, 161), imei);
            return this;
        }

        public SettingsBuilder setBundleId(String bundleId) {
            if (bundleId == null) return this;
            if (bundleId.equals(getInstance().bundleId)) return this;
            getInstance().bundleId = bundleId;
            values.put(StringDecoder.decode(new byte[]{}, 233), bundleId);
            return this;
        }

        public SettingsBuilder setMacAddress(String hashedKey) {
            if (hashedKey == null) return this;
            if (hashedKey.equals(getInstance().hashedKey)) return this;
            // The field keeps the plain value while the map holds the EncodeUtils.encode form, so
            // storage and memory differ in form.
            getInstance().hashedKey = hashedKey;
            values.put(Decoder.decode(new byte[]{}, 47),
                    EncodeUtils.encode(hashedKey));
            return this;
        }

        public SettingsBuilder setRegion(String region) {
            if (region == null) return this;
            if (region.equals(getInstance().region)) return this;
            getInstance().region = region;
            values.put(StringDecoder.decode(new byte[]{}, 122), region);
            return this;
        }

        public SettingsBuilder setOperator(String channel) {
            if (channel == null) return this;
            if (channel.equals(getInstance().channel)) return this;
            getInstance().channel = channel;
            values.put(Decoder.decode(new byte[]{}, 212), channel);
            return this;
        }

        public SettingsBuilder setBrand(String brand) {
            if (brand == null) return this;
            if (brand.equals(getInstance().brand)) return this;
            getInstance().brand = brand;
            values.put(StringDecoder.decode(new byte[]{}, 105), brand);
            return this;
        }

        public SettingsBuilder setSdkVersion(String sdkVersion) {
            if (sdkVersion == null) return this;
            if (sdkVersion.equals(getInstance().sdkVersion)) return this;
            getInstance().sdkVersion = sdkVersion;
            values.put(Decoder.decode(new byte[]{}, 185),
                    sdkVersion);
            return this;
        }


        /**
         * Writes every queued entry to the same backend that checkRemote() selects for the
         * single-value helpers. Entries of any type other than Boolean, Long, Float, Integer or
         * String are skipped without notice.
         */
        public void apply() {
            try {
                if (AdSettingsCache.getInstance().checkRemote()) {
                    String spName =
                            StringDecoder.decode(new byte[]{}, 156);
                    // In remote mode each entry is a separate ContentProviderPrefs call, so an
                    // exception part way through leaves the earlier entries written and the later
                    // ones not.
                    for (Map.Entry<String, Object> entry : values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            ContentProviderPrefs.putBoolean(spName, key, (Boolean) value);
                        } else if (value instanceof Long) {
                            ContentProviderPrefs.putLong(spName, key, (Long) value);
                        } else if (value instanceof Float) {
                            ContentProviderPrefs.putFloat(spName, key, (Float) value);
                        } else if (value instanceof Integer) {
                            ContentProviderPrefs.putInteger(spName, key, (Integer) value);
                        } else if (value instanceof String) {
                            ContentProviderPrefs.putString(spName, key, (String) value);
                        }
                    }
                } else {
                    // In local mode every entry goes into one editor and is committed together by
                    // the single apply() below.
                    SharedPreferences.Editor editor = getInstance().getPrefs().edit();
                    for (Map.Entry<String, Object> entry : values.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        }
                    }
                    editor.apply();
                }
            } catch (Exception e) {
                // Failures are logged and not rethrown, and the singleton fields changed by the
                // setters keep their new values either way.
                LogUtils.logThrowable(e);
            }
        }
    }
}
