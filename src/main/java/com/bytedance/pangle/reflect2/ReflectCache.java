/*
 * Caches reflective Field, Method and Constructor lookups in static maps keyed by strings built
 * from the class name, the member name and, for methods and constructors, the parameter type
 * names. Each getter reads its map while holding that map's lock and makes a cached hit accessible
 * before returning it. On a miss it asks ReflectLookup and stores only non-null results. Any
 * Throwable during a lookup is logged and becomes a null return, so callers must always handle
 * null.
 */
package com.bytedance.pangle.reflect2;

import ad.text.decode.bytes.cipher.Decoder;
import ad.text.format.TextHelper;
import com.guard.strings.runtime.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectCache {

    // Clears a static field of ReflectLookup when this class is loaded.
    static {
        // Anything thrown by the write or by the log call is reported instead of rethrown, so
        // loading this class still succeeds.
        try {
            FieldUtils.writeField(ReflectLookup.class, StringDecoder.decode(new byte[]{}, 219), null);
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 183));
        } catch (Exception e) {
            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 65), e);
        }
    }

    /**
     * Each map is guarded by synchronizing on the map itself. The ReflectLookup call runs outside
     * the lock, so two threads that both miss will both look up and both store, and the later put
     * replaces the earlier one.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();
    private static Map<String, Method> methodCache = new HashMap<>();
    private static Map<String, Constructor> constructorCache = new HashMap<>();
    private static Map<String, Class> classCache = new HashMap<>();

    /**
     * The key is the class name followed by the text TextHelper appends together with the field
     * name, so the same field name on different classes gets a different key.
     */
    private static String buildFieldKey(Class<?> clazz, String fieldName) {
        StringBuilder builder = new StringBuilder().append(clazz.getName());
        return TextHelper.appendBytesStringReturn(new byte[]{93}, 191, builder, fieldName);
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        String key = buildFieldKey(clazz, fieldName);
        Field field;
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        // A hit is forced accessible before it is returned, so callers can use non-public members
        // no matter how the object was first obtained.
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        try {
            Field found = ReflectLookup.getField(clazz, fieldName);
            // Null results are not cached, so a member that does not exist is looked up again on
            // every call.
            if (found != null) {
                synchronized (fieldCache) {
                    fieldCache.put(key, found);
                }
            }
            return found;
        } catch (Throwable e) {
            ZeusLogger.w(Decoder.decode(new byte[]{}, 173), new StringBuilder(StringDecoder.decode(new byte[]{}, 74)).append(String.format(Decoder.decode(new byte[]{}, 41), clazz.getName(), fieldName)).toString(), e);
            return null;
        }
    }

    /**
     * The key is the class name, the name appended through TextHelper, and then each parameter
     * type name followed by a separator. For example, parameters {String.class, int.class} append
     * "java.lang.String", a separator, "int" and a separator. When there are no parameters,
     * whether null or empty, Void's class name is appended instead, so both forms share one key.
     */
    private static String buildMethodKey(Class<?> clazz, String name, Class<?>... parameterTypes) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(clazz.getName());
        TextHelper.appendBytesStringAlt(new byte[]{}, 84, stringBuilder, name);
        if (parameterTypes == null || parameterTypes.length <= 0) {
            stringBuilder.append(Void.class.getName());
        } else {
            for (Class<?> type : parameterTypes) {
                stringBuilder.append(type.getName());
                stringBuilder.append(Decoder.decode(new byte[]{}, 81));
            }
        }
        return stringBuilder.toString();
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = buildMethodKey(clazz, methodName, parameterTypes);
        Method method = null;
        synchronized (methodCache) {
            method = methodCache.get(key);
        }
        if (method != null) {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }
        try {
            method = ReflectLookup.getMethod(clazz, methodName, parameterTypes);
            if (method != null) {
                synchronized (methodCache) {
                    methodCache.put(key, method);
                }
            }
            return method;
        } catch (Throwable e) {
            ZeusLogger.w(Decoder.decode(new byte[]{}, 25), new StringBuilder(Decoder.decode(new byte[]{}, 165)).append(String.format(StringDecoder.decode(new byte[]{}, 72), clazz.getName(), methodName)).toString(), e);
            return null;
        }
    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        // Constructors reuse the method key builder with a fixed name. They are kept in their own
        // map, so their keys never meet method entries.
        String key = buildMethodKey(clazz, Decoder.decode(new byte[]{}, 196), parameterTypes);
        Constructor constructor = null;
        synchronized (constructorCache) {
            constructor = constructorCache.get(key);
        }
        if (constructor != null) {
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        }
        try {
            constructor = ReflectLookup.getConstructor(clazz, parameterTypes);
            if (constructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(key, constructor);
                }
            }
            return constructor;
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 80), new StringBuilder(Decoder.decode(new byte[]{}, 39)).append(String.format(Decoder.decode(new byte[]{}, 105), clazz.getName())).toString(), e);
            return null;
        }
    }
}
