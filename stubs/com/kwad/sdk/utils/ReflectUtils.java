// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ReflectUtils {
    // the value of the named field that the named class declares, read on the object
    public static Object getField(Object target, String className, String fieldName) throws Exception {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
    public static void invoke(android.content.res.AssetManager p0, String p1, String p2) {}
    public static android.content.res.AssetManager newInstance(Class p0) { return null; }
    public static Object getField(android.content.pm.ApplicationInfo p0, String p1) { return null; }
    public static android.content.res.Resources newInstanceByName(String p0, android.content.res.AssetManager p1, android.util.DisplayMetrics p2, android.content.res.Configuration p3) { return null; }
    public static void invoke(android.content.res.Resources p0, String p1, String p2) {}
    public static Object readField(android.content.res.Resources p0, String p1) { return null; }
    public static void writeField(android.content.res.Resources p0, String p1, Object p2) {}
    public static Object newInstanceOfClass(Class p0, android.content.res.AssetManager p1, android.util.DisplayMetrics p2, android.content.res.Configuration p3) { return null; }
    public static Object getField(Object p0, String p1) { return null; }
    // an object of the named class made through its no-argument constructor, or null
    public static Object newInstance(String className) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static void setFieldValue(Object target, String fieldName, Object value) {
        for (Class<?> k = target == null ? null : target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                java.lang.reflect.Field field = k.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return;
            }
        }
    }
    public static android.content.Context getCurrentApplication() { return null; }
    public static Object getField(String p0, String p1) { return null; }
    public static Class loadClass(String p0, ClassLoader p1) { return null; }
    public static boolean classExists(String p0) { return false; }
    public static Object callStaticMethod(Class p0, String p1) { return null; }
    // calls the method of that name and argument count on an object, or the static one when handed a class
    public static Object callMethod(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        for (Class<?> k = type; k != null; k = k.getSuperclass()) {
            for (java.lang.reflect.Method method : k.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(receiver, args);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
    public static android.app.Application reflectStatic(String p0, String p1) { return null; }
    public static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
    public static void reflect(Object p0, Object p1, Object p2) {}
    public static Object reflect(android.content.Context p0, Object p1, Object p2) { return null; }
}
