/*
 * Resolves a field, method or constructor of a given class by invoking, through reflection, lookup
 * methods found on Class itself. Each result is made accessible. If the handle is missing, the
 * call throws, or the result is null, the lookup falls back to ReflectCache. The four handles are
 * filled once by the static initializer, and the three public lookups only read them.
 */
package com.bytedance.pangle.reflect;

import textguard.runtime.strings.codec.support.OpenOptions;

import com.textcodec.runtime.strings.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect2.ReflectCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Handles to methods of Class, found by decoded names, with parameter lists (String), (String,
     * Class[]), (Class[]) and (String). Each stays null if the static initializer fails before
     * reaching it.
     */
    private static Method getDeclaredFieldMethod;
    private static Method getDeclaredMethodMethod;
    private static Method getDeclaredConstructorMethod;
    private static Method getDeclaredNameMethod;

    static {
        // All four lookups share one try and run in order. A failure at any step leaves that
        // handle and every later one null. The error is reported and class loading still
        // completes, so callers must tolerate null handles.
        try {
            getDeclaredFieldMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 198), String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 218), String.class, Class[].class);
            getDeclaredConstructorMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 151), Class[].class);
            getDeclaredNameMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 161), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(OpenOptions.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 188), e);
        }
    }

    /**
     * Looks the field up through a reflected Class method, falling back to ReflectCache.
     */
    public static Field getField(Class<?> clazz, String name) {
        Field field = null;
        try {
            if (getDeclaredFieldMethod != null) {
                // The handle is invoked with clazz as receiver and the name as its single
                // argument. setAccessible(true) drops Java access checks on the result, so callers
                // can read non-public fields.
                field = (Field) getDeclaredFieldMethod.invoke(clazz, name);
                if (field != null) {
                    field.setAccessible(true);
                }
            }
        } catch (Throwable e) {
            // Any throwable here is only logged, with the class name and field name formatted into
            // the message. Field stays null and the ReflectCache path below supplies the result.
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 51), new StringBuilder(StringDecoder.decode(new byte[]{}, 169)).append(String.format(StringDecoder.decode(new byte[]{}, 155), clazz.getName(), name)).toString(), e);
        }
        if (field != null) {
            return field;
        }
        return ReflectCache.getField(clazz, name);
    }

    /**
     * Looks the method up through a reflected Class method, falling back to ReflectCache.
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = null;
        try {
            if (getDeclaredMethodMethod != null) {
                // The array is passed as the second argument, matching the (String, Class[])
                // parameter list looked up for this handle.
                method = (Method) getDeclaredMethodMethod.invoke(clazz, name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                }
            }
        } catch (Throwable e) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 42), new StringBuilder(OpenOptions.decode(new byte[]{}, 62)).append(String.format(StringDecoder.decode(new byte[]{}, 234), clazz.getName(), name)).toString(), e);
        }
        if (method != null) {
            return method;
        }
        return ReflectCache.getMethod(clazz, name, parameterTypes);
    }

    /**
     * Looks the constructor up through a reflected Class method, falling back to ReflectCache.
     */
    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor constructor = null;
        try {
            if (getDeclaredConstructorMethod != null) {
                // The array is wrapped in an Object[] so that invoke receives it as the one
                // Class[] argument. Passed bare, a Class[] would be taken as the varargs array
                // itself and its elements spread as separate arguments.
                constructor = (Constructor) getDeclaredConstructorMethod.invoke(clazz, new Object[]{parameterTypes});
                if (constructor != null) {
                    constructor.setAccessible(true);
                }
            }
        } catch (Throwable e) {
            // Only the parameter count is logged, not the types; a null array is reported as 0.
            ZeusLogger.w(OpenOptions.decode(new byte[]{}, 198), new StringBuilder(StringDecoder.decode(new byte[]{}, 47)).append(String.format(StringDecoder.decode(new byte[]{}, 14), clazz.getName(), parameterTypes != null ? parameterTypes.length : 0)).toString(), e);
        }
        if (constructor != null) {
            return constructor;
        }
        return ReflectCache.getConstructor(clazz, parameterTypes);
    }
}
