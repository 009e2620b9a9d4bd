/*
 * Looks up a declared field of a class by name through reflective calls to Class.forName and
 * Class.getDeclaredField, whose Method handles are resolved once in the static initializer.
 * findField returns null until all three handles exist and whenever the lookup fails.
 * getFieldValue builds on findField, reading the field from a target object and falling back to a
 * caller-given default.
 */
package com.bytedance.sdk.openadsdk.core.device;

import stringguard.runtime.codec.text.primary.StringDecoder;

import com.stringguard.codec.secondary.TextDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private static Method forNameMethod;
    private static Method getDeclaredMethodMethod;
    private static Method getDeclaredFieldMethod;

    static {
        try {
            forNameMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, 59), String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[] {}, 238), String.class, Class[].class);
            getDeclaredFieldMethod = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[] {}, 237), String.class);
        } catch (NoSuchMethodException | NullPointerException unused) {
        }
    }

    /**
     * Returns the field's value on target, which can be null for a static field, or defaultValue
     * when the field is not found or not accessible. Other reflection errors, such as a target of
     * the wrong class, are not caught.
     */
    public static Object getFieldValue(Object target, String className, String fieldName, Object defaultValue) {
        try {
            Field findField = findField(className, fieldName);
            if (findField == null) {
                return defaultValue;
            }
            findField.setAccessible(true);
            return findField.get(target);
        } catch (IllegalAccessException unused) {
            return defaultValue;
        }
    }


    /**
     * Returns null when the handles are missing or when the class or field cannot be found; a
     * failure to make the field accessible is ignored.
     */
    public static Field findField(String className, String fieldName) {
        Field field = null;
        if (isReady()) {
            try {
                field = (Field) getDeclaredFieldMethod.invoke(forNameMethod.invoke(null, className), fieldName);
            } catch (Throwable unused) {
                return field;
            }
            try {
                field.setAccessible(true);
            } catch (Throwable unused2) {
            }
        }
        return field;
    }

    /**
     * All three handles must be resolved; the initializer ignores a NoSuchMethodException, which
     * leaves a handle null.
     */
    private static boolean isReady() {
        return (forNameMethod == null || getDeclaredMethodMethod == null || getDeclaredFieldMethod == null) ? false : true;
    }
}
