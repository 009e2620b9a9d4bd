/*
 * Exposes device and system attributes through simple getters, each tagged with an ATSMethod
 * number under one "device_info" ATS registration so callers can reach them by number. Most
 * getters delegate to helper classes or read Build, Locale, TimeZone or Settings directly.
 * getBootTime and getCachedConfigBytes compute their values, as their own comments explain.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.cipher.codec.runtime.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.logupload.AdRequestBuilder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

@ATS(value = "device_info", single = true)
public class DeviceInfo3 {
    @ATSMethod(2)
    public String getSdkInt() {
        // Prefixing an empty string turns the int into text, so API level 33 becomes "33".
        return "" + Build.VERSION.SDK_INT;
    }

    @ATSMethod(11)
    public int getOsType() {
        // A constant that does not depend on the device.
        return 1;
    }

    @ATSMethod(29)
    public String getSystemUserAgent() {
        return AdSdkUtils.getSystemUserAgent();
    }

    @ATSMethod(17)
    public String getBootTime() {
        String strBoot = "";
        // 获取系统启动时间，单位是秒
        double bootTime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0;
        try {
            Formatter formatter = new Formatter();
            // Formats with a decoded pattern; any exception leaves strBoot empty so the fallback
            // below runs.
            strBoot = formatter.format(StringDecoder.decode(new byte[]{}, 125), bootTime).toString();
        } catch (Exception e) {
        }
        // The DecimalFormat fallback runs only when the first attempt produced nothing; if both
        // fail, an empty string is returned.
        if (TextUtils.isEmpty(strBoot)) {
            try {
                DecimalFormat df = new DecimalFormat(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 243));
                strBoot = df.format(bootTime);
            } catch (Exception e) {
            }
        }
        return strBoot;
    }

    @ATSMethod(16)
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @ATSMethod(15)
    public String getStorageSize() {
        return String.valueOf(AdSdkUtils.getStorageTotalBytes());
    }

    @ATSMethod(14)
    public String getCachedConfigBytes() {
        // Parses the cached string as a long and multiplies by 1024, so "4" becomes "4096". A null
        // or non-numeric string makes parseLong throw NumberFormatException to the caller.
        return String.valueOf(1024L * Long.parseLong(AdSdkUtils.getCachedConfigString()));
    }

    @ATSMethod(13)
    public String getTimeZoneName() {
        String re = "";
        try {
            boolean isDaylight = false;
            // Uses the short, standard-time display name of the default zone (the daylight flag is
            // false); errors are logged and give "".
            TimeZone tz = TimeZone.getDefault();
            int style = TimeZone.SHORT;
            re = tz.getDisplayName(isDaylight, style);
        } catch (Throwable t) {
            Logger.error(t);
        }
        return re;
    }

    @ATSMethod(12)
    public String getOsVersion() {
        return "" + Build.VERSION.RELEASE;
    }

    @ATSMethod(10)
    public String getDeviceName() {
        return AppInfoProvider.getDeviceName();
    }

    @ATSMethod(9)
    public String getBoard() {
        return AppInfoProvider.getBoard();
    }

    @ATSMethod(8)
    public String getLanguageTag() {
        return DeviceInfo.getLanguageTag();
    }

    @ATSMethod(7)
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(5)
    public String getGlobalSetting() {
        Context context = AppContextHolder.getContext();
        // Without an application context the lookup is skipped and "" returned.
        // Settings.Global.getString returns null when the setting is absent.
        if (context == null) {
            return "";
        }
        return Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 58));
    }

    @ATSMethod(4)
    public String getBrand() {
        return AppInfoProvider.getBrand();
    }

    @ATSMethod(3)
    public int getNetworkType() {
        return ContextUtils.getNetworkType(AppContextHolder.getContext());
    }

    @ATSMethod(1)
   public String getModel() {
        return AppInfoProvider.getModel();
    }

    @ATSMethod(18)
   public String getProduct() {
        return AppInfoProvider.getProduct();
    }

    @ATSMethod(31)
   public int getScreenOrientation() {
        return AdRequestBuilder.getScreenOrientation();
    }

    @ATSMethod(20)
   public String getSystemWebViewUa() {
        return DeviceInfo.getSystemWebViewUa();
    }

    @ATSMethod(32)
   public String getDensityLabel() {
        // The raw density DPI is converted to a label by AdRequestBuilder.
        int dpi = ScreenUtils2.getDensityDpi(AppContextHolder.getContext());
        return AdRequestBuilder.getDensityName(dpi);
    }

    @ATSMethod(27)
   public String getBuildType() {
        return AppInfoProvider.getBuildType();
    }

    @ATSMethod(28)
   public int getDeviceType() {
        return DeviceInfo.getDeviceType(AppContextHolder.getContext(),false);
    }

    @ATSMethod(30)
   public String getScreenSize() {
        return AdRequestBuilder.getScreenSize();
    }

    @ATSMethod(22)
    public String getDisplayId() {
        return AppInfoProvider.getDisplayId();
    }

    @ATSMethod(24)
    public String getBuildHost() {
        return AppInfoProvider.getBuildHost();
    }

    @ATSMethod(21)
    public String getUserAgent() {
        return com.bytedance.sdk.openadsdk.core.settings3.DeviceInfo.getUserAgent();
    }

    @ATSMethod(19)
    public String getHardware() {
        return AppInfoProvider.getHardware();
    }

    @ATSMethod(23)
    public String getFingerprint() {
        return AppInfoProvider.getFingerprint();
    }

    @ATSMethod(26)
   public String getBuildTags() {
        return AppInfoProvider.getBuildTags();
    }

    @ATSMethod(25)
   public String getBuildId() {
        return AppInfoProvider.getBuildId();
    }
}
