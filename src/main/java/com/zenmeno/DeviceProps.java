package com.zenmeno;

import java.lang.reflect.Method;

/** Reads the device's system properties (set with setprop); an unset or unreadable one reads as "". */
public final class DeviceProps {
    private DeviceProps() {
    }

    public static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getProp(String key) {
        return getProperty(key);
    }

    public static String getDeviceProp(String key) {
        return getProperty(key);
    }

    public static String getConfig(String key) {
        return getProperty(key);
    }
}
