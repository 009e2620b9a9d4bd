/*
 * Gathers device, app, display, locale, ROM, network and carrier attributes into one JSONObject
 * for reporting. The static collect builds an instance and runs the add methods in a fixed order,
 * each writing into the shared params object under keys produced by the decoder calls. Most add
 * steps catch their own exceptions, so a failing step leaves only the fields it had already
 * written and the later steps still run. After collection, putEventName, putTag and mergeParams
 * mutate and return that same params object, so every returned reference is the live object, not a
 * copy.
 */
package com.bytedance.vf.device;

import ad.text.format.TextHelper;
import codec.text.bytes.decode.Decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.textcodec.core.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.looper.monitor.AppInfoCollector;
import com.bytedance.process.memory.LogHelper;
import com.bytedance.process.memory.NetworkUtils;
import com.bytedance.process.memory.RomDetector;
import com.bytedance.process.memory.RomInfo;
import com.bytedance.vf.core.RuntimeState;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    /**
     * Used for resources, the package manager and system services; it is kept for the life of the
     * instance.
     */
    private Context context;

    /**
     * Shared output that every add and put method writes into; getParams, putEventName, putTag and
     * mergeParams all return this same instance.
     */
    private JSONObject params = new JSONObject();

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Keys whose custom values mergeParams tries to store as int; the loop over it does nothing
     * while the array has no entries.
     */
    private static final String[] intKeys = {};

    /**
     * 添加Rom相关信息
     */
    private void addRomInfo(JSONObject params) {
        // The label is built from exactly one of three branches, then the incremental build string
        // is always appended.
        StringBuilder sb = new StringBuilder();
        try {
            //获取Rom主要信息Rom Name + Version
            if (RomDetector.probeClass()) {
                sb.append(Decoder.decode(new byte[]{}, 243));
            } else if (RomDetector.isDevBuild()) {
                sb.append(Decoder.decode(new byte[]{}, 240));
            } else {
                // In the vendor branch the property text is used as a prefix followed by a
                // separator, but only when it is non-empty.
                String vendorProperty = RomDetector.getVendorProperty();
                if (RomDetector.isVendorRom(vendorProperty)) {
                    sb.append(Decoder.decode(new byte[]{}, 54));
                }
                if (!TextUtils.isEmpty(vendorProperty)) {
                    sb.append(vendorProperty).append(Decoder.decode(new byte[]{}, 239));
                }
            }
            sb.append(Build.VERSION.INCREMENTAL);
            if (sb.length() > 0) {
                // Any throw above skips this put and the ROM version put, because both share the
                // one try block.
                params.put(StringDecoder.decode(new byte[]{}, 71), sb.toString());
            }
            params.put(Decoder.decode(new byte[]{}, 157),
                    RomInfo.getRomVersion());
        } catch (Throwable e) {

        }
    }

    private String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        // A release that already contains the marker is returned unchanged; otherwise TextHelper
        // extends a builder seeded with it, so "11" becomes "11" followed by the appended text.
        if (version.contains(StringDecoder.decode(new byte[]{}, 95))) {
            return version;
        } else {
            StringBuilder sb = TextHelper.newBuilderFrom(version);
            return TextHelper.appendBytesOnly(new byte[]{}, 232, sb);
        }
    }

    private void addLocaleInfo(JSONObject params) {
        try {
            // Language comes from the resource configuration, while the region below comes from
            // the default JVM locale, so the two can differ.
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                params.put(StringDecoder.decode(new byte[]{}, 126), language);
            }
            String region = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(region)) {
                params.put(StringDecoder.decode(new byte[]{}, 85), region);
            }
            // Integer division by one hour truncates toward zero, so +5:30 (19800000 ms) gives 5
            // and -3:30 gives -3; the raw offset leaves out daylight saving.
            int timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
            // The hour is clamped to the range -12..12, so a +13 or +14 zone is reported as 12.
            if (timeZone < -12) {
                timeZone = -12;
            }
            if (timeZone > 12) {
                timeZone = 12;
            }
            params.put(StringDecoder.decode(new byte[]{}, 235), timeZone);
        } catch (Exception e) {
        }

    }

    private String getCpuAbi() {
        try {
            StringBuilder rst = new StringBuilder();
            // ABIs are joined in the platform's preference order with a separator between items,
            // e.g. arm64-v8a and armeabi-v7a become two names with one separator and no trailing
            // one.
            if (Build.SUPPORTED_ABIS.length > 0) {
                for (int t = 0; t < Build.SUPPORTED_ABIS.length; ++t) {
                    rst.append(Build.SUPPORTED_ABIS[t]);
                    if (t != Build.SUPPORTED_ABIS.length - 1) {
                        rst.append(StringDecoder.decode(new byte[]{}, 111));
                    }
                }
            } else {
                // With an empty supported list the legacy single CPU_ABI field is used instead.
                rst = new StringBuilder(Build.CPU_ABI);
            }
            // An empty joined result and a thrown exception each return a fixed decoded fallback,
            // so callers never receive an empty string from here.
            if (TextUtils.isEmpty(rst.toString())) {
                return Decoder.decode(new byte[]{}, 67);
            } else {
                return rst.toString();
            }
        } catch (Exception e) {
            LogHelper.logError(e);
            return Decoder.decode(new byte[]{}, 195);
        }
    }

    private void addCarrierInfo(JSONObject params) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Decoder.decode(new byte[]{}, 125));
            // getSystemService can return null when the service is absent, so both carrier fields
            // are then omitted.
            if (telephonyManager != null) {
                String carrierName = telephonyManager.getNetworkOperatorName();
                if (!TextUtils.isEmpty(carrierName)) {
                    params.put(StringDecoder.decode(new byte[]{}, 27), carrierName);
                }
                // getNetworkOperator gives the numeric MCC+MNC string, e.g. "310260", and is empty
                // when there is no registered network.
                String carrierOperator = telephonyManager.getNetworkOperator();
                if (!TextUtils.isEmpty(carrierOperator)) {
                    params.put(Decoder.decode(new byte[]{}, 151),
                            carrierOperator);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

    }

    public static DeviceInfo collect(Context context) {
        DeviceInfo rst = new DeviceInfo(context);
        // The add steps run in this order, and addExtraParams comes last, so its nested object is
        // added after all built-in fields.
        JSONObject params = rst.getParams();
        rst.addPackageInfo(params);
        rst.addDisplayInfo(params);
        rst.addLocaleInfo(params);
        rst.addRomInfo(params);
        rst.addIdentifiers(params);
        rst.addCarrierInfo(params);
        rst.addExtraParams(params);
        return rst;
    }

    private void addIdentifiers(JSONObject params) {
        try {
            // Despite the method name, only the network type name from NetworkUtils is written
            // here.
            params.put(StringDecoder.decode(new byte[]{}, 255), NetworkUtils.getNetworkTypeName(context));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 显示信息
     */
    private void addDisplayInfo(JSONObject params) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            String displayMetricsDpi;
            // Only 120, 240 and 320 dpi get their own labels; every other density, e.g. 160 or
            // 480, falls to the default label.
            switch (dm.densityDpi) {
                case 120:
                    displayMetricsDpi = Decoder.decode(new byte[]{}, 67);
                    break;
                case 240:
                    displayMetricsDpi = StringDecoder.decode(new byte[]{}, 142);
                    break;
                case 320:
                    displayMetricsDpi = StringDecoder.decode(new byte[]{}, 73);
                    break;
                default:
                    displayMetricsDpi = Decoder.decode(new byte[]{}, 119);
                    break;
            }
            // The numeric dpi is stored next to its label, so an unlisted density is still
            // reported exactly.
            params.put(Decoder.decode(new byte[]{}, 199), dm.densityDpi);
            params.put(Decoder.decode(new byte[]{}, 96), displayMetricsDpi);
            // The resolution string puts height first, then a separator, then width.
            params.put(StringDecoder.decode(new byte[]{}, 56),
                    dm.heightPixels + Decoder.decode(new byte[]{}, 24) + dm.widthPixels);
        } catch (Exception e) {
        }

    }

    /**
     * 包相关信息
     */
    @SuppressLint("MissingPermission")
    private void addPackageInfo(JSONObject params) {
        try {
            String packageName = context.getPackageName();
            // If the package lookup throws, the broad catch skips every field below, including the
            // OS, build and ABI entries.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                int labelRes = applicationInfo.labelRes;
                // labelRes is 0 when the label is a literal string rather than a resource, so that
                // field is then omitted.
                if (labelRes > 0) {
                    params.put(Decoder.decode(new byte[]{}, 137),
                            context.getString(labelRes));
                }
            }
            params.put(StringDecoder.decode(new byte[]{}, 27), 137);
            params.put(Decoder.decode(new byte[]{}, 217),
                    StringDecoder.decode(new byte[]{}, 99));
            params.put(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 194));
            params.put(Decoder.decode(new byte[]{}, 163), getOsVersion());
            params.put(Decoder.decode(new byte[]{}, 80), Build.VERSION.SDK_INT);
            params.put(Decoder.decode(new byte[]{}, 190), Build.MODEL);
            params.put(StringDecoder.decode(new byte[]{}, 93), Build.BRAND);
            params.put(Decoder.decode(new byte[]{}, 218), Build.MANUFACTURER);
            params.put(Decoder.decode(new byte[]{}, 82), getCpuAbi());
        } catch (Exception e) {
        }

    }

    /**
     * 添加来自外部的非默认字段
     */
    private void addExtraParams(JSONObject params) {
        AppInfoCollector holder = RuntimeState.getConfigHolder();
        // Returns quietly when no config holder is registered; the getExtraInfo call sits outside
        // the try, so a throw from it leaves this method.
        if (holder == null || params == null) {
            return;
        }
        Map<String, Object> extraInfo = holder.getExtraInfo();
        if (extraInfo != null) {
            try {
                JSONObject object = new JSONObject();
                for (String key : extraInfo.keySet()) {
                    // Entries with an empty key or a null value are dropped; the rest go into a
                    // new nested object stored under one key.
                    if (!TextUtils.isEmpty(key)) {
                        Object value = extraInfo.get(key);
                        if (value != null) {
                            object.put(key, value);
                        }
                    }
                }
                params.put(StringDecoder.decode(new byte[]{}, 90), object);
            } catch (Exception e) {
                LogHelper.logError(e);
            }
        }
    }

    /**
     * An empty or null name is ignored and any previous event name stays in place.
     */
    public JSONObject putEventName(String eventName) {
        try {
            if (!TextUtils.isEmpty(eventName)) {
                params.put(StringDecoder.decode(new byte[]{}, 1), eventName);
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return params;
    }

    /**
     * 业务层传入的字段
     */
    public JSONObject mergeParams(@Nullable Map<String, Object> customParams) {
        try {
            if (customParams == null) {
                return params;
            }
            for (Map.Entry<String, Object> en : customParams.entrySet()) {
                // Collected fields take priority: a custom entry is copied only when params lacks
                // that key, so custom values cannot overwrite device data here.
                if (!params.has(en.getKey())) {
                    params.put(en.getKey(), en.getValue());
                }
            }
            // fix int params
            for (String key : intKeys) {
                if (customParams.containsKey(key)) {
                    try {
                        // The cast assumes a String value; a non-string or non-numeric value
                        // throws, and the catch stores the raw value instead.
                        int v = Integer.parseInt((String) customParams.get(key));
                        params.put(key, v);
                    } catch (Exception e) {
                        params.put(key, customParams.get(key));
                    }
                }
            }
            // The app id is written as an int only when the first key is present and the second is
            // absent; a parse failure here ends the merge through the outer catch, keeping the
            // entries already put.
            if (customParams.containsKey(StringDecoder.decode(new byte[]{}, 215))
                    && !customParams.containsKey(Decoder.decode(new byte[]{}, 241))) {
                int appId = Integer.parseInt((String) customParams.get(StringDecoder.decode(new byte[]{}, 203)));
                params.put(StringDecoder.decode(new byte[]{}, 151), appId);
            }
            // When this key is present, one custom value is copied into params under another key
            // and one existing field is removed.
            if (customParams.containsKey(StringDecoder.decode(new byte[]{}, 134))) {
                params.put(StringDecoder.decode(new byte[]{}, 111),
                        customParams.get(StringDecoder.decode(new byte[]{}, 90)));
                params.remove(StringDecoder.decode(new byte[]{}, 74));
            }
        } catch (Throwable throwable) {

        }
        return params;
    }

    public JSONObject putTag(String tag) {
        try {
            // Unlike putEventName, a null or empty tag is still put; JSONObject.put with a null
            // value removes the key.
            params.put(Decoder.decode(new byte[]{}, 3), tag);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return params;
    }

    public JSONObject getParams() {
        return params;
    }
}
