/*
 * Looks up fields by name through a class and its superclasses by reflection, makes them
 * accessible and reads their values. Fields found are cached by class and name, so repeated
 * lookups skip the walk up the class chain.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import ad.text.format.TextHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {
    /**
     * Shared by all threads; each read and write locks on the map itself.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();

    private static String buildCacheKey(Class<?> cls, String fieldName) {
        StringBuilder builder = new StringBuilder().append(cls.toString());
        return TextHelper.appendBytesStringReturn(new byte[]{115}, 122, builder, fieldName);
    }

    public static Field findField(Class<?> cls, String fieldName) {
        // The key joins cls.toString() and the field name, so the same name on different classes
        // gets separate entries.
        String key = buildCacheKey(cls, fieldName);
        synchronized (fieldCache) {
            Field result = fieldCache.get(key);
            if (result != null) {
                if (!result.isAccessible()) {
                    result.setAccessible(true);
                }
                return result;
            }
        }
        Class<?> objClazz = cls;
        // getDeclaredField sees only fields declared on that exact class, so each
        // NoSuchFieldException moves one step up the class chain.
        while (objClazz != null) {
            try {
                Field field = objClazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(key, field);
                }
                return field;
            } catch (NoSuchFieldException e) {
                objClazz = objClazz.getSuperclass();
            }
        }
        // Misses are not cached, so a missing field repeats the full walk on every call.
        return null;
    }

    public static Object getFieldValue(Field field, Object target)
            throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(target);
    }

    public static Object getFieldValueByName(Object target,
                                             String fieldName) throws IllegalAccessException {

        // Uses the runtime class of target, so a null target throws. A null result means either
        // the field is missing or its value is null.
        Field field = findField(target.getClass(), fieldName);
        if (field != null) {
            return getFieldValue(field, target);
        } else {
            return null;
        }
    }
}
