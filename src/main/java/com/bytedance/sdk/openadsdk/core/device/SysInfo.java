/*
 * Collects device and system facts once, caches them in static fields, and turns them into flags
 * for a JSON payload. initSysInfo must run first. Until it does, the cached properties stay null,
 * the ROM flag reads false and both integer settings keep their default of 1, so isAllowed and
 * isSecureAndAllowed return false. Probing happens only when the brand or manufacturer starts with
 * one of two vendor prefixes; values are read through reflection and every failure is swallowed.
 * putDeviceFlags encodes the two derived checks as 1 for true and 2 for false.
 */
package com.bytedance.sdk.openadsdk.core.device;

import protect.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.shield.text.decode.TextDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class SysInfo {

    /**
     * Null means initSysInfo has not decided yet, and the boolean getters treat null as false.
     */
    private static Boolean sysFlagChecked;
    private static String sysPropSecond;
    private static String sysPropFirst;
    private static Boolean isSpecialRomFlag;
    private static String sysPropThird;
    /**
     * Both fields default to 1 and keep that value if the settings or reflective read fails. The
     * derived checks require 0, so a failed read counts as not allowed.
     */
    private static int secureSetting = 1;
    private static int appOpMode = 1;
    private static String sysPropFourth;

    public SysInfo() {
    }

    /**
     * Three conditions must all hold: the ROM flag set during init, a prefix match on the second
     * property (only if the first property is non-empty), and an app-op mode of exactly 0.
     */
    public static boolean isAllowed() {
        return isSpecialRom() && isPropPrefixMatch(getSysPropSecond(), getSysPropFirst()) && getAppOpMode() == 0;
    }

    public static String getSysPropFirst() {
        return sysPropFirst;
    }

    public static String getSysPropFourth() {
        return sysPropFourth;
    }

    public static int getSettingValue() {
        return secureSetting;
    }

    public static boolean isVendorOne() {
        String brandName = Build.BRAND;
        if (!TextUtils.isEmpty(brandName) && brandName.toUpperCase().startsWith(TextDecoder.decode(new byte[]{}, 159))) {
            return true;
        } else {
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().startsWith(StringDecoder.decode(new byte[]{}, 78));
        }
    }

    public static boolean isSpecialRom() {
        return isSpecialRomFlag == null ? false : isSpecialRomFlag.booleanValue();
    }

    private static int getAppOpMode() {
        return appOpMode;
    }

    public static boolean isVendorTwo() {
        String brandName = Build.BRAND;
        if (!TextUtils.isEmpty(brandName) && brandName.toUpperCase().startsWith(TextDecoder.decode(new byte[]{}, 162))) {
            return true;
        } else {
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().startsWith(TextDecoder.decode(new byte[]{}, 106));
        }
    }

    public static boolean isSysFlagChecked() {
        return sysFlagChecked == null ? false : sysFlagChecked.booleanValue();
    }

    public static String getSecureSetting() {
        return sysPropThird;
    }

    public static boolean isSecureAndAllowed() {
        return getSettingValue() == 0 && isAllowed();
    }

    /**
     * The null check on sysFlagChecked means this work runs only while that field is unset, and
     * every path below sets it. On a non-matching vendor only that flag is set to false, and all
     * other fields keep their defaults.
     */
    public static void initSysInfo() {
        if (sysFlagChecked == null) {
            if (!isVendorTwo() && !isVendorOne()) {
                sysFlagChecked = Boolean.FALSE;
            } else {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 74));
                    Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, 111));
                    sysFlagChecked = (TextDecoder.decode(new byte[]{}, 85).equals(method.invoke(clazz)));
                } catch (Throwable e) {
                    // Any reflection failure, including a missing class or method, records false
                    // rather than leaving null, so the guard above still stops a rerun.
                    sysFlagChecked = false;
                }

                // Each property is filled only while still null. A failed read leaves it null, and
                // the getters return that null unchanged.
                if (sysPropFirst == null) {
                    sysPropFirst = readSysProp(StringDecoder.decode(new byte[]{}, 121));
                }

                if (sysPropSecond == null) {
                    sysPropSecond = readSysProp(TextDecoder.decode(new byte[]{}, 124));
                }

                if (sysPropThird == null) {
                    sysPropThird = readSysProp(StringDecoder.decode(new byte[]{}, 110));
                }

                if (sysPropFourth == null) {
                    sysPropFourth = readSysProp(StringDecoder.decode(new byte[]{}, 158));
                }

                if (isSpecialRomFlag == null) {
                    // False is set before the check, so an exception inside the comparison still
                    // leaves a definite false rather than null.
                    isSpecialRomFlag = Boolean.FALSE;

                    try {
                        if (TextDecoder.decode(new byte[]{}, 254).equals(readSysPropWithDefault(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 235))) && TextDecoder.decode(new byte[]{}, 19).equals(readSysPropWithDefault(TextDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 71)))) {
                            isSpecialRomFlag = Boolean.TRUE;
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // Uses 1 when the setting is absent. An exception leaves the previous value,
                    // which is also 1 by default.
                    secureSetting = Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), TextDecoder.decode(new byte[]{}, 61), 1);
                } catch (Throwable ignored) {
                }

                try {
                    Class<?> clazz = Class.forName(TextDecoder.decode(new byte[]{}, 18));
                    Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, 222), int.class);
                    // The method is called with this process's UID. A non-integer or null return
                    // makes the cast throw, and the catch keeps the default of 1.
                    appOpMode = (int) method.invoke(clazz, android.os.Process.myUid());
                } catch (Throwable ignored) {
                }

            }
        }
    }

    public static String getSysPropSecond() {
        return sysPropSecond;
    }

    /**
     * Uses 0 when the setting is absent, and returns 1 for a null context, which fails the == 0
     * test in isDeviceAllowed.
     */
    private static int readSecureSetting(Context context) {
        if (context != null) {
            return Settings.Secure.getInt(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 3), 0);
        } else {
            return 1;
        }
    }

    /**
     * def is returned only when the reflected lookup throws. On success, whatever the call returns
     * is passed back, which may be null.
     */
    private static String readSysPropWithDefault(String key, String def) {
        try {
            Class<?> clazz = Class.forName(TextDecoder.decode(new byte[]{}, 12));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, 77), String.class, String.class);
            String name = (String) method.invoke(clazz, key, TextDecoder.decode(new byte[]{}, 161));
            return name;
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.LogUtils.printError(e);
        } catch (Throwable e) {

        }
        return def;
    }

    /**
     * Calls a no-argument static method named by key and returns its string form. Any failure,
     * including a null return that makes toString throw, yields null.
     */
    private static String readSysProp(String key) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 234));
            Method method = clazz.getMethod(key);
            return method.invoke(clazz).toString();
        } catch (Throwable e) {

        }

        return null;
    }

    /**
     * Reads the secure setting fresh from the given context instead of the cached value, and
     * requires only that setting and the ROM flag, not the property or app-op checks.
     */
    public static boolean isDeviceAllowed(Context context) {
        return context != null && readSecureSetting(context) == 0 && isSpecialRom();
    }

    /**
     * A null object is ignored. If the first put throws, the second key is skipped silently. For
     * example, after init on a device with secure setting 0, a matching property and app-op mode
     * 0, both keys receive 1.
     */
    public static void putDeviceFlags(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(TextDecoder.decode(new byte[]{-42, -93, -45, -69, -20, -73, -53, 8, 73, 75, 26, -26, -54, -33, -48, 40, -52, 49}, 235), isSecureAndAllowed() ? 1 : 2);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 157), isAllowed() ? 1 : 2);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns false when requiredProp is empty. Otherwise it only tests whether prop starts with a
     * fixed prefix, and requiredProp's content is not compared.
     */
    private static boolean isPropPrefixMatch(String prop, String requiredProp) {
        if (TextUtils.isEmpty(requiredProp)) {
            return false;
        }
        return !TextUtils.isEmpty(prop) && prop.startsWith(StringDecoder.decode(new byte[]{}, 142));
    }
}
