package com.welvoro.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import app.crypto.aes.AppContextHolder;

/**
 * Device facts for reports and ids, and the device parameters that the hidden parameters screen stores.
 * A stored parameter, when set, stands in place of the value read from the device.
 */
public final class DeviceUtils {
    private static final String PREFS = "device_params";
    private static final String KEY_NAME = "name";
    private static final String KEY_CONTACT = "contact";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_MODE = "mode";
    private static final String KEY_DEVICE = "device";
    private static final String KEY_REGION = "region";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_UNIT = "unit";
    private static final String KEY_CODE = "code";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_UUID = "uuid";

    private DeviceUtils() {
    }

    private static Context context() {
        try {
            return AppContextHolder.INSTANCE.getContext();
        } catch (RuntimeException notStarted) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String stored(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void store(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    private static String orDevice(String key, String deviceValue) {
        String value = stored(key);
        return value.isEmpty() ? (deviceValue == null ? "" : deviceValue) : value;
    }

    // The parameters screen's fields.
    public static String getNameValue() { return stored(KEY_NAME); }
    public static void storeAltValue(String value) { store(KEY_NAME, value); }
    public static String getContactValue() { return stored(KEY_CONTACT); }
    public static void storeValue(String value) { store(KEY_CONTACT, value); }
    public static String getGenderValue() { return stored(KEY_GENDER); }
    public static void saveValue(String value) { store(KEY_GENDER, value); }
    public static String getModeValue() { return stored(KEY_MODE); }
    public static void putSecondaryValue(String value) { store(KEY_MODE, value); }
    public static String getDeviceKey() { return stored(KEY_DEVICE); }
    public static void saveDeviceKey(String value) { store(KEY_DEVICE, value); }
    public static String getRegionValue() { return stored(KEY_REGION); }
    public static void putPrimaryValue(String value) { store(KEY_REGION, value); }
    public static String getLanguageValue() { return stored(KEY_LANGUAGE); }
    public static void logPrimary(String value) { store(KEY_LANGUAGE, value); }
    public static String getDerivedValue() { return stored(KEY_UNIT); }
    public static void logSecondary(String value) { store(KEY_UNIT, value); }
    public static String getCodeValue() { return stored(KEY_CODE); }
    public static void logDebug(String value) { store(KEY_CODE, value); }
    public static String getStoredToken() { return stored(KEY_ADDRESS); }
    public static void logWarning(String value) { store(KEY_ADDRESS, value); }

    public static int getStoredInt() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(KEY_LEVEL, 0);
    }

    public static void saveLaunchCount(int level) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putInt(KEY_LEVEL, level).apply();
    }

    public static int parseStoredInt() { return getStoredInt(); }

    public static String readValue(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /** A setting, such as a server address, stored under the key, else the default given. */
    public static String readSetting(String key, String defaultValue) { return readValue(key, defaultValue); }

    public static String lookupValue(String key, String defaultValue) { return readValue(key, defaultValue); }

    public static String getPrefixedValue(String prefix) { return prefix + getDeviceId(); }

    public static String getConfigValue(String key, String defaultValue) { return readValue(key, defaultValue); }

    /** Keeps a value under the key, for readValue. */
    public static void putCachedValue(String key, String value) { store(key, value); }

    public static String getStoredString() { return getNameValue(); }

    public static String getStoredSetting() { return getModeValue(); }

    public static String getStoredCode() { return getCodeValue(); }

    // Device facts.
    public static String getBrand() { return Build.BRAND; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getDeviceModel() { return Build.MODEL; }
    public static String getHardwareName() { return Build.HARDWARE; }
    public static String getBuildId() { return Build.ID; }
    public static String getRomType() { return Build.DISPLAY; }
    public static long getBootTimeMillis() { return System.currentTimeMillis() - SystemClock.elapsedRealtime(); }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() { return Build.SERIAL; }

    public static String getCachedSerial() { return orDevice(KEY_DEVICE, getAndroidIdentifier()); }

    @SuppressLint("HardwareIds")
    public static String getAndroidIdentifier() {
        Context context = context();
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOrCreateUuid() {
        String uuid = stored(KEY_UUID);
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            store(KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getDeviceId() { return orDevice(KEY_DEVICE, getAndroidIdentifier()); }
    public static String getOrCreateDeviceId() { String id = getDeviceId(); return id.isEmpty() ? getOrCreateUuid() : id; }
    public static String getStoredDeviceId(Context context) { return getOrCreateDeviceId(); }
    public static String getCustomOrDefaultId() { return getOrCreateDeviceId(); }
    public static String getPreferredId() { return getOrCreateDeviceId(); }
    public static String getCachedDeviceKey() { return getOrCreateDeviceId(); }
    public static String getDeviceNumericId() { return getDeviceKey(); }
    public static String loadDeviceIdWithPermission() { return getDeviceId(); }
    public static String getCachedPhoneId() { return getDeviceKey(); }
    public static String readPrimaryId() { return getNameValue(); }
    public static String readStoredId() { return getContactValue(); }
    public static String getSecondaryId() { return getContactValue(); }
    public static String getAdditionalId() { return getCodeValue(); }

    public static String getProcessName() {
        Context context = context();
        return context == null ? "" : context.getApplicationInfo().processName;
    }

    public static String getAppVersionName() {
        Context context = context();
        if (context == null) return "";
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel named in the manifest's meta-data "channel", or the stored region. */
    public static String readChannel() {
        Context context = context();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get("channel") != null) return String.valueOf(meta.get("channel"));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return getRegionValue();
    }

    public static String getChannelId() { return readChannel(); }

    public static String getChannel() { return readChannel(); }

    public static String getNetworkType() {
        Context context = context();
        if (context == null) return "";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getTypeName();
    }

    /** The active network's ConnectivityManager type, or -1 when none is connected. */
    public static int getNetworkTypeCode() {
        Context context = context();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static String getNetworkOperator2() {
        Context context = context();
        if (context == null) return "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = face.getHardwareAddress();
                if (mac == null || mac.length == 0 || !face.getName().startsWith("wlan")) continue;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) text.append(':');
                    text.append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getWifiSsid() {
        Context context = context();
        if (context == null) return "";
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    /** 0 when traffic goes through a proxy, else 1. */
    public static int checkSuspiciousNetwork() {
        String host = System.getProperty("http.proxyHost");
        return host == null || host.isEmpty() ? 1 : 0;
    }

    public static int detectEnvironmentFlag() { return checkSuspiciousNetwork(); }

    public static int getBatteryLevel() {
        Context context = context();
        BatteryManager manager = context == null ? null : (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static int getMusicVolume() {
        Context context = context();
        AudioManager manager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager == null ? 0 : manager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getDeviceStatus() { return getStoredInt(); }

    public static String getCurrentUrl() { return getStoredToken(); }

    // The parameters screen's read-outs.
    public static String getStatusText() { return getNetworkType(); }
    public static String getSummaryText() { return getBrand() + ' ' + getDeviceModel(); }
    public static String getDetailText() { return getAndroidIdentifier(); }
    public static String getDescriptionText() { return getOrCreateUuid(); }
    public static String getHeaderText() { return getAppVersionName(); }
    public static String getFooterText() { return readChannel(); }
    public static String getCaptionText() { return getNetworkOperator2(); }
    public static String getNoteText() { return getProcessName(); }
    public static String getLeadingText() { return Build.VERSION.RELEASE; }
    public static String getTrailingText() { return String.valueOf(Build.VERSION.SDK_INT); }
}
