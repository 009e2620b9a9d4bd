/*
 * Static checks read the device environment and each answer a yes/no question: an integer secure
 * setting for isAdbEnabled, up to three sources for isDeveloperModeOn, Build values plus reflected
 * Build fields for isEmulator, and the active network's transports for isVpnConnected.
 * getSystemProperty reaches a property getter by reflection and supplies the third developer-mode
 * source, while queryContentValue reads one column from a content provider. The methods share no
 * state, so they can be called in any order. Several of them turn lookup failures into false or a
 * default value instead of letting an exception escape.
 */
package app.diagnostics;

import app.util.strings.codec.core.Decoder;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.protect.text.codec.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设备安全检测工具类
 * <p>
 * 提供各种设备安全环境检测的静态方法集合，包括：
 * - ADB 调试状态检测 (isAdbEnabled)
 * - 开发者模式检测 (isDeveloperModeOn)
 * - 模拟器检测 (isEmulator)
 * - VPN 连接检测 (isVpnConnected)
 */
public class DeviceSecurityUtils {

    /**
     * 检测设备是否启用了 ADB 调试功能
     *
     * @param context 应用上下文，用于访问系统设置
     * @return 对应的安全设置值非零返回 true，否则返回 false
     */
    public static boolean isAdbEnabled(Context context) {
        // The two-argument getInt throws SettingNotFoundException when the key is absent, so a
        // missing setting lands in the catch below and is reported as false.
        try {
            // 查询系统安全设置中的状态值
            int state = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, 158));
            // Any non-zero value counts as enabled, so 1 gives true and so would 2 or -1.
            return state != 0;
        } catch (Exception ex) {
            return false; // 捕获异常时默认返回未启用
        }
    }

    /**
     * 检测设备是否开启开发者模式
     * <p>
     * 综合三种检测方式：
     * 1. Android 11+ 的 Settings.Global 检测
     * 2. Settings.Secure 的标志位检测
     * 3. 系统属性检测
     * 注意：任意一种方式检测到即判定为开发者模式开启
     *
     * @param context 应用上下文，用于访问系统设置
     * @return 开启开发者模式返回 true，否则返回 false
     */
    public static boolean isDeveloperModeOn(Context context) {
        // 方法1: 检查Android的Settings.Global设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With the default 0, a missing key reads as off and falls through to the Secure check
            // instead of throwing.
            int globalDevMode = Settings.Global.getInt(context.getContentResolver(),
                    Decoder.decode(new byte[]{}, 110), 0);
            // Any non-zero value counts here, including a negative one, unlike the Secure check
            // below.
            if (globalDevMode != 0) {
                return true; // Global表开发者模式开启
            }
        }

        // 方法2: 检查Settings.Secure的开发者模式
        int secureDevMode = Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(new byte[]{}, 230), 0);
        // Only positive values count here, so -1 falls through to the property check while 1
        // returns true.
        if (secureDevMode > 0) {
            return true; // Secure表开发者模式开启
        }

        // 方法3: 检查系统属性
        String devProp = getSystemProperty(Decoder.decode(new byte[]{}, 172), null);
        // A null or empty result gives false, and any other text, even "0", gives true.
        return !TextUtils.isEmpty(devProp); // 属性存在即视为开启
    }

    /**
     * 通过反射获取系统属性值
     *
     * @param key 属性键名
     * @param defaultValue 默认值（当属性不存在时返回）
     * @return 属性值或默认值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        // A missing class or method, or a failing invoke, lands in the catch and yields
        // defaultValue, so callers never receive an exception from this method.
        try {
            // 通过反射加载属性类
            Class<?> sysPropClazz = Class.forName(StringDecoder.decode(new byte[]{}, 42));
            // 反射调用方法获取属性值
            Method getMethod = sysPropClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 146), String.class, String.class);
            // setAccessible lets invoke reach the method even when it is not public.
            getMethod.setAccessible(true); // 设置可访问私有方法
            // The receiver is null, so this works only for a static method; otherwise invoke
            // throws and the catch returns defaultValue.
            Object result = getMethod.invoke(null, key, defaultValue);
            // A null result is replaced by defaultValue, and a non-String result fails the cast
            // and also ends in the catch.
            return (result != null) ? (String) result : defaultValue;
        } catch (Exception e) {
            return defaultValue; // 反射异常时返回默认值
        }
    }

    /**
     * 查询内容提供者获取键对应的值
     *
     * @param context 应用上下文
     * @param key 要查询的键名
     * @return 对应的值字符串，查询不到返回null
     */
    public static String queryContentValue(Context context, String key) {
        // Declared outside the try so that finally can close it whether the query returns, finds
        // nothing or throws.
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // 按键名查询内容提供者
            cursor = cr.query(Uri.parse(StringDecoder.decode(new byte[]{}, 66)),
                    new String[]{},
                    Decoder.decode(new byte[]{}, 204),
                    new String[]{key}, null);
            // moveToFirst is false for an empty cursor, so no rows gives null; with several rows
            // only the first is read.
            if (cursor != null && cursor.moveToFirst()) {
                // Reads column index 0 of the first row as a string.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // 忽略查询异常
        } finally {
            // The return above still runs this finally block, so the cursor is closed after its
            // value has been read.
            if (cursor != null) {
                cursor.close(); // 关闭游标
            }
        }
        // Reached when the cursor is null or empty, or the query threw.
        return null;
    }

    /**
     * 检测当前设备是否可能运行在模拟器上
     *
     * @return 可能为模拟器返回 true，否则返回 false
     */
    public static boolean isEmulator() {
        // 获取系统构建参数（转为小写便于比较）
        String type = toLowerOrEmpty(Build.TYPE);
        String tags = toLowerOrEmpty(Build.TAGS);
        String product = toLowerOrEmpty(Build.PRODUCT);
        String model = toLowerOrEmpty(Build.MODEL);
        String manufacturer = toLowerOrEmpty(Build.MANUFACTURER);
        String fingerprint = toLowerOrEmpty(Build.FINGERPRINT);
        // Every value is now lowercase and never null, so the contains checks below cannot throw
        // on a missing Build field.
        String host = toLowerOrEmpty(Build.HOST);

        // 检查 Build.TYPE
        if (type.contains(StringDecoder.decode(new byte[]{}, 119))) {
            return true;
        }

        // A second substring on the same TYPE value; each hit returns at once, so the order of
        // these checks does not change the result.
        if (type.contains(StringDecoder.decode(new byte[]{}, 225))) {
            return true;
        }

        // 检查 Build.PRODUCT
        if (product.contains(Decoder.decode(new byte[]{}, 60))) {
            return true;
        }

        // 检查 Build.MODEL
        if ((model.contains(Decoder.decode(new byte[]{}, 174))) || (model.contains(Decoder.decode(new byte[]{}, 157)))) {
            // A hit on either of the two substrings in the model is enough.
            return true;
        }

        // 检查 Build.MANUFACTURER
        if (manufacturer.contains(StringDecoder.decode(new byte[]{}, 46))) {
            return true;
        }

        // 检查 Build.FINGERPRINT 与 Build.HOST，任一命中即判定为模拟器
        if ((!fingerprint.contains(Decoder.decode(new byte[]{}, 214))) &&
                (!fingerprint.contains(Decoder.decode(new byte[]{}, 17))) &&
                (!fingerprint.contains(StringDecoder.decode(new byte[]{}, 116))) &&
                (!fingerprint.contains(StringDecoder.decode(new byte[]{}, 139))) &&
                (!host.contains(Decoder.decode(new byte[]{}, 112))) &&
                (!host.contains(Decoder.decode(new byte[]{}, 125))) &&
                (!host.contains(StringDecoder.decode(new byte[]{}, 42))) &&
                (!host.contains(StringDecoder.decode(new byte[]{}, 125)))) {
            // 检查 Build.TAGS
            if (tags.contains(Decoder.decode(new byte[]{}, 76))) {
                // Reached only when neither fingerprint nor host contains any of the eight
                // substrings; a hit in TAGS then decides true.
                return true;
            }

            // 通过反射比较 Build 的静态字段值，反射失败时判定为非模拟器
            Field firstField;
            // Each reflection step has its own try, and a failed lookup here ends the whole check
            // with false instead of moving on to the second field.
            try {
                firstField = Build.class.getDeclaredField(StringDecoder.decode(new byte[]{}, 30));
                firstField.setAccessible(true);
            } catch (Exception ex) {
                return false;
            }

            Field secondField;
            try {
                // get(null) reads a static field; a null value makes toString throw, which the
                // catch turns into false.
                if (StringDecoder.decode(new byte[]{}, 145).equals(firstField.get(null).toString())) {
                    return true;
                }
                // The second field is looked up only when the first value did not match.
                secondField = Build.class.getDeclaredField(Decoder.decode(new byte[]{}, 78));
                secondField.setAccessible(true);
            } catch (Exception ex) {
                return false;
            }

            try {
                // Failures while reading the second field are swallowed and reach the final false.
                if (Decoder.decode(new byte[]{}, 136).equals(secondField.get(null).toString())) {
                    return true;
                }
            } catch (Exception ex) {
                // 忽略异常
            }
            // Neither reflected value matched, so the device is reported as not an emulator.
            return false;
        }
        // Reached when fingerprint or host contains at least one of the eight substrings, so the
        // TAGS and reflection checks are skipped.
        return true;
    }

    /**
     * 将字符串转为小写，如果为null返回空字符串
     *
     * @param s 要处理的字符串
     * @return 小写字符串或空字符串
     */
    private static String toLowerOrEmpty(String s) {
        // Uses the default locale's lowercasing, and null becomes "" so a non-empty substring is
        // never found in it.
        return (s == null) ? "" : s.toLowerCase();
    }

    /**
     * 检测当前是否建立了VPN连接
     *
     * @param context 应用上下文，用于获取ConnectivityManager
     * @return 建立VPN连接返回 true，否则返回 false
     */
    public static boolean isVpnConnected(Context context) {
        // 获取网络管理器
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 135));
        // getActiveNetwork returns null when there is no default network, which leads to false.
        Network active = cm.getActiveNetwork();
        if (active != null) {
            // 获取当前网络能力信息
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(active);
            // Capabilities can be null if the network goes away between the two calls; that also
            // ends in false.
            if (networkCapabilities != null) {
                // 检查网络传输类型是否为VPN
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        return false;
    }
}
