/*
 * Answers AtsProvider lookups by calling methods of a class loaded by reflection through this
 * class's own loader. The constructor loads the class and the string getter and sets initialized
 * only if both succeed. The int, long and boolean getters are found on first use through
 * findMethod and cached in their fields. invokeMethod runs the Method it is given with the key,
 * and a missing method or a failed call yields null, which the typed getters turn into 0 or false.
 */
package com.bytedance.sdk.openadsdk.ats.provider;

import guard.text.codec.core.impl.Decoder;

import com.cipher.text.util.StringDecoder;
import com.bytedance.sdk.component.ats.AtsProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.lang.reflect.Method;

public class ReflectAtsProvider implements AtsProvider {

    private Class targetClass;

    private Method stringMethod;
    private Method booleanMethod;
    private Method intMethod;
    private Method longMethod;

    /**
     * True only when the constructor found both the class and the string method; the lazily found
     * getters never change it.
     */
    private boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public ReflectAtsProvider() {
        try {
            targetClass = getClass().getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{}, 153));
            stringMethod = targetClass
                    .getDeclaredMethod(Decoder.decode(new byte[]{}, 144), String.class);
            stringMethod.setAccessible(true);
            initialized = true;
        } catch (Exception e) {
            // With targetClass cleared, findMethod's lookups throw inside its try and return null,
            // so the later getters fall back to their defaults.
            targetClass = null;
            initialized = false;
        }
    }

    /**
     * Returns null on any failure, so the caller's field stays null and the lookup is retried on
     * its next call.
     */
    private Method findMethod(String name, Class<?>... parameterTypes) {
        try {
            Method method = targetClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception ignored) {
        }
        return null;
    }

    @ATSMethod(1)
    @Override
    public String getString(String str) {
        return invokeMethod(stringMethod, str);
    }

    @ATSMethod(2)
    @Override
    public int getInt(String str) {
        if (intMethod == null) {
            intMethod = findMethod(Decoder.decode(new byte[]{}, 58), String.class, int.class);
        }
        // The generic result is cast to Integer at this assignment, and a null from invokeMethod
        // maps to 0.
        Integer result = invokeMethod(intMethod, str);
        if (result != null) {
            return result;
        }
        return 0;
    }

    @ATSMethod(3)
    @Override
    public long getLong(String str) {
        if (longMethod == null) {
            longMethod = findMethod(StringDecoder.decode(new byte[]{}, 232), String.class, long.class);
        }
        Long result = invokeMethod(longMethod, str);
        if (result != null) {
            return result;
        }
        return 0;
    }

    @ATSMethod(4)
    @Override
    public boolean getBoolean(String str) {
        if (booleanMethod == null) {
            booleanMethod = findMethod(Decoder.decode(new byte[]{}, 92), String.class, boolean.class);
        }
        Boolean result = invokeMethod(booleanMethod, str);
        if (result != null) {
            return result;
        }
        return false;
    }

    @ATSMethod(5)
    @Override
    public void setValue(String obj, String obj2) {

    }

    private <T> T invokeMethod(Method method, String str) {
        try {
            if (method != null) {
                // targetClass is passed as the receiver and str as the only argument.
                return (T) method.invoke(targetClass, str);
            }
        } catch (Exception e) {
            LogUtils.logException(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 68), e);
        }
        return null;
    }

}
