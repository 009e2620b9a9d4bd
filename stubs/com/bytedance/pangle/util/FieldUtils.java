// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FieldUtils: reads and writes fields by reflection.
package com.bytedance.pangle.util;

import java.lang.reflect.Field;

public class FieldUtils {
    /** Sets the static field of that name on the class. */
    public static void writeField(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Object readField(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    /** The value of the target's field of that name, declared on its class or one above it. */
    public static Object readField(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return readField(c.getDeclaredField(name), target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
