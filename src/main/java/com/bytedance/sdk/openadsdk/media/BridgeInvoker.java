/*
 * Static helpers pass a script name to the SDK bridge function that AdSdkManager returns for key
 * 4, packed by ArgsBuilder into a SparseArray with a type code and an expected result class. Each
 * int getter first compares the name with a decoded string and returns a fixed value on a match;
 * otherwise it asks callForInt with its own type (103, 102 or 101). invoke2 sends type 100 with a
 * Void result, or uses a reflective static call when the SDK version code is below 5500. Errors
 * never reach the caller.
 */
package com.bytedance.sdk.openadsdk.media;

import android.text.TextUtils;
import android.util.SparseArray;

import com.text.runtime.decoding.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 通过 SDK 的桥接函数调用，低版本时改用反射调用
 */
public final class BridgeInvoker {

    private static Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Loads a class and calls a static single-String method on it, both named by StringDecoder
     * strings; any Throwable, including a missing class or method, is dropped.
     */
    private static void invokeLegacy(String scriptName) {
        try {
            Class<?> utilsClass = Class.forName(StringDecoder.decode(new byte[]{}, 32));
            utilsClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 142), String.class).invoke(null, scriptName);
        } catch (Throwable e) {
            // ignore
        }
    }

    public static int getStatusCode(String scriptName) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 29), scriptName)) {
            // On a match the bridge is never called and 7010 is returned directly.
            return 7010;
        }
        return callForInt(scriptName, 103);
    }

    public static int getAdType(String scriptName) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 214), scriptName)) {
            return SdkConstants.VERSION_CODE;
        }
        return callForInt(scriptName, 102);
    }

    public static int getSdkVersion(String scriptName) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 73), scriptName)) {
            return SdkConstants.VERSION_CODE;
        }
        return callForInt(scriptName, 101);
    }

    public static void invoke2(String scriptName) {
        try {
            // The version gate is strict: a version code of 5499 takes the reflective path and
            // returns, while 5500 goes on to the bridge.
            if (SdkConstants.VERSION_CODE < 5500) {
                invokeLegacy(scriptName);
                return;
            }
            Function<SparseArray<Object>, Object> compact = AdSdkManager.getInstance().getBridgeFunction(4);
            // With no bridge function registered, the call is skipped and nothing is logged.
            if (compact != null) {
                compact.apply(ArgsBuilder.create().setType(100).setResultType(Void.class).put(0, scriptName).build());
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The value goes under key 0 with Integer as the result type. A null bridge, a null result or
     * any Throwable all give 0, so callers cannot tell a real 0 from a failure.
     */
    private static int callForInt(String value, int type) {
        try {
            Function<SparseArray<Object>, Object> compact = AdSdkManager.getInstance().getBridgeFunction(4);
            if (compact != null) {
                Object apply = compact.apply(ArgsBuilder.create().setType(type).setResultType(Integer.class).put(0, value).build());
                if (apply != null) {
                    // A result that is not an Integer throws ClassCastException here, which the
                    // catch below turns into 0.
                    return (int) apply;
                }
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 122), e);
        }
        return 0;
    }
}
