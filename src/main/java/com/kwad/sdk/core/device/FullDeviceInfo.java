/*
 * Builds a key/value description of the device and joins it into one string for getInfo. The map
 * is filled on the first getInfo call, using several flag helpers and memory formulas. The same
 * map is reused on every later call. The enabled flag, set by the factory, decides whether getInfo
 * adds a lead-in and which constant getPrefix returns. The WebView user agent is fetched once and
 * cached.
 */
package com.kwad.sdk.core.device;

import guard.runtime.text.cipher.core.StringCipher;

import android.app.ActivityManager;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.screen.ScreenUtils2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceStatusUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class FullDeviceInfo implements DeviceInfoProvider {
    /**
     * Overwritten on every currentLanguage call; it holds only the most recent lookup.
     */
    private static Locale defaultLocale;
    private boolean enabled = true;
    /**
     * Insertion-ordered, so the joined string lists entries in the order fillInfo adds them; an
     * empty map means fillInfo has not yet run.
     */
    private Map<String, String> infoMap = new LinkedHashMap();
    private String userAgent;

    /**
     * Emits, for each entry, a decoded separator, the key, a second decoded separator and the
     * value, with nothing after the last value.
     */
    private StringBuilder joinEntries() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : this.infoMap.entrySet()) {
            stringBuilder.append(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 151));
            stringBuilder.append(entry.getKey());
            stringBuilder.append(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 147));
            stringBuilder.append(entry.getValue());
        }
        return stringBuilder;
    }

    private static String currentLanguage() {
        // Uses only the first locale the user prefers; if that lookup gives null, the language of
        // Locale.CHINESE is returned.
        defaultLocale = LocaleList.getDefault().get(0);
        if (defaultLocale == null) {
            defaultLocale = Locale.CHINESE;
        }
        return defaultLocale.getLanguage();
    }

    /**
     * Caps the threshold at 524288000 bytes (500 MiB): 600000000 becomes 524288000, while 100000
     * passes through unchanged.
     */
    private static long clampMemory(long threshold) {
        if (threshold <= 524288000) {
            return threshold;
        }
        return 524288000;
    }

    /**
     * Debug.getPss reports kilobytes, so the result is scaled by 1024 to bytes. For pss 100000,
     * blocks is 0 and the result is 524288000. For pss 600000, blocks is 1, giving 300000*1024 =
     * 307200000. For pss 1200000, blocks is 2, giving 400000*1024 = 409600000.
     */
    private static long computeMemoryReserve(long pss) {
        long blocks = pss / 512000;
        return blocks == 0 ? 524288000 : (blocks == 1 ? pss / 2 : pss / 3) * 1024;
    }

    private void fillInfo(Context context) {
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 72), StringCipher.decrypt(new byte[]{}, 6));
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 143), StringCipher.decrypt(new byte[]{}, 204));
        int arm64Flag = AbiUtil.isArm64(context) ? 1 : 0;
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 166), String.valueOf(arm64Flag));
        // Shifting right by 20 converts bytes to MiB, so 8589934592 bytes becomes 8192.
        long totalMemoryMb = DeviceStatusUtils.getTotalMemoryBytes(context) >> 20;
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 138), String.valueOf(totalMemoryMb));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 136), com.guard.text.codec.StringDecoder.decode(new byte[]{}, 66));
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 203), com.guard.text.codec.StringDecoder.decode(new byte[]{}, 46));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 124), StringCipher.decrypt(new byte[]{}, 83));
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 233), String.valueOf(ScreenUtils2.getStatusBarDp(context)));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 181), com.guard.text.codec.StringDecoder.decode(new byte[]{}, 254));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 44), getNetworkType(context));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 203), String.valueOf(getSmallMemoryFlag(context)));
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 233), String.valueOf(getDarkModeFlag(context)));
        int deviceLevel = DeviceStatusUtils.getDeviceLevel(context);
        int levelFlag = 0;
        // Only levels 1 to 14 set the flag; zero, negative values and 15 or more leave it 0.
        if (deviceLevel > 0 && deviceLevel < 15) {
            levelFlag = 1;
        }
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 78), String.valueOf(levelFlag));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 244), currentLanguage());
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 16), String.valueOf(SystemUtils.getScreenHeight(context)));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 172), String.valueOf(SystemUtils.getScreenWidth(context)));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 200), String.valueOf(SystemUtils.getScreenDensity(context)));
        this.infoMap.put(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 73), StringCipher.decrypt(new byte[]{}, 137));
        this.infoMap.put(StringCipher.decrypt(new byte[]{}, 171), String.valueOf(getLowMemoryFlag(context)));
    }

    /**
     * Once a non-empty agent is stored, it is returned without asking WebSettings again. A null
     * context yields an empty string and caches nothing.
     */
    private String loadUserAgent(Context context) {
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            this.userAgent = WebSettings.getDefaultUserAgent(context);
            return this.userAgent;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            // Returns whatever was cached before the failure, which may be null.
            return this.userAgent;
        }
    }

    private static String getNetworkType(Context context) {
        if (context == null) {
            return StringCipher.decrypt(new byte[]{}, 95);
        }
        String str;
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type != 0) {
                // Type 1 is wifi and shares its constant with the null-context case; any type
                // other than 0 or 1 gets a different constant.
                str = type != 1 ? StringCipher.decrypt(new byte[]{}, 135) : StringCipher.decrypt(new byte[]{}, 95);
            } else {
                // Type 0 is mobile: the subtype name, such as the radio technology, is preferred,
                // and the type name is used when the subtype is empty.
                str = networkInfo.getSubtypeName();
                if (TextUtils.isEmpty(str)) {
                    str = networkInfo.getTypeName();
                }
            }
        } else {
            // No active network gets its own constant.
            str = StringCipher.decrypt(new byte[]{}, 248);
        }
        return str;
    }

    private static int getSmallMemoryFlag(Context context) {
        long totalMemoryMb = DeviceStatusUtils.getTotalMemoryBytes(context) >> 20;
        // Any non-arm64 device counts as small regardless of memory. An arm64 device with 6144 MiB
        // gives 0, and one with 4096 MiB gives 1.
        boolean isSmallMemory = !AbiUtil.isArm64(context) || totalMemoryMb <= 4096;
        return isSmallMemory ? 1 : 0;
    }

    private static int getDarkModeFlag(Context context) {
        try {
            // 48 masks the night-mode bits of uiMode and 32 is the night-yes value; any failure
            // while reading the configuration reports 0.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                return 1;
            }
        } catch (Throwable throwable) {
            Logger2.printStackTraceOnly(throwable);
        }
        return 0;
    }

    private static int getLowMemoryFlag(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, 195));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // A 0 needs the system not to be in its low-memory state and free memory above the capped
        // threshold plus the PSS reserve. For example, a threshold of 200000000 and pss 600000
        // require more than 507200000 bytes free.
        boolean hasEnoughMemory = !memoryInfo.lowMemory && memoryInfo.availMem > clampMemory(memoryInfo.threshold) + computeMemoryReserve(Debug.getPss());
        return hasEnoughMemory ? 0 : 1;
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getInfo(Context context) {
        try {
            // Values are captured once, so later network or memory changes are not reflected.
            if (this.infoMap.isEmpty()) {
                fillInfo(context);
            }
            StringBuilder joinEntries = joinEntries();
            if (this.enabled) {
                joinEntries.insert(0, StringCipher.decrypt(new byte[]{}, 225));
            }
            return joinEntries.toString();
        } catch (Throwable throwable) {
            // Any failure while collecting or joining is logged with its message, and an empty
            // string is returned instead of propagating the error.
            Logger2.w(StringCipher.decrypt(new byte[]{}, 103), new StringBuilder(StringCipher.decrypt(new byte[]{}, 16)).append(throwable.getMessage()).toString());
            return "";
        }
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getPrefix() {
        String defaultPrefix = StringCipher.decrypt(new byte[]{}, 217);
        // Both constants are decrypted on every call, though only one is returned.
        return this.enabled ? StringCipher.decrypt(new byte[]{}, 133) : defaultPrefix;
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getUserAgent(Context context) {
        return loadUserAgent(context);
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
