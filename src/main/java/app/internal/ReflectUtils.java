/*
 * Reflection helpers for creating an instance of a class from loose arguments. newInstanceOf uses
 * the no-argument path for an empty argument list. Otherwise it scans public constructors for one
 * whose parameter count and types accept the arguments, using unboxClass so wrapper objects match
 * primitive parameters. Failures are logged through Logger2.DEFAULT and give null.
 */
package app.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.OOo.OO.oooO.o;

import java.lang.reflect.Constructor;

/**
 * <pre>
 * 反射通用工具类。
 * </pre>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectUtils {
    /**
     * <pre>
     * 如果有对应的Class则转换为基本类型。
     *
     * // 相当于：
     * if (obj.getClass() == Boolean.class) {
     * return boolean.class;
     * }
     * </pre>
     *
     * @param clazz object.getClass() to convert to primitive type
     * @return primitive type class
     */
    public static Class<?> unboxClass(final Class<?> clazz) {
        // Maps each of the eight wrapper classes to its primitive and returns any other class,
        // null included, unchanged; Integer.class gives int.class, String.class gives
        // String.class.
        if (clazz == Byte.class) {
            return byte.class;
        } else if (clazz == Short.class) {
            return short.class;
        } else if (clazz == Integer.class) {
            return int.class;
        } else if (clazz == Long.class) {
            return long.class;
        } else if (clazz == Float.class) {
            return float.class;
        } else if (clazz == Double.class) {
            return double.class;
        } else if (clazz == Character.class) {
            return char.class;
        } else if (clazz == Boolean.class) {
            return boolean.class;
        }
        return clazz;
    }

    public static Object newInstanceOf(final @NonNull Class<?> clazz, @Nullable Object... argv) {
        try {
            // null参数数组视为单个null实参
            if (argv == null) {
                // Without this, argv.length would throw; a lone null then matches any
                // one-parameter constructor whose parameter is not primitive.
                argv = new Object[]{null};
            }

            Logger2.DEFAULT.warn(o.oooOOOo0(new byte[]{}, 231), clazz.getSimpleName(), argv.length);

            if (argv.length == 0) {
                return clazz.newInstance();
            } else {
                // 查找参数类型与实参兼容的公共构造器
                for (final Constructor<?> constructor : clazz.getConstructors()) {
                    final Class<?> parameterTypes[] = constructor.getParameterTypes();
                    boolean ok = false;

                    if (parameterTypes.length == argv.length) {
                        ok = true;

                        for (int i = 0; i < parameterTypes.length; ++i) {
                            final Class<?> object = parameterTypes[i];
                            // A null argument has no class, so it is checked only on whether the
                            // parameter can hold null.
                            final Class<?> src = argv[i] != null ? argv[i].getClass() : null;

                            if (src == null) {
                                if (!object.isPrimitive()) {
                                    continue;
                                } else {
                                    ok = false;
                                    break;
                                }
                            }

                            // A parameter accepts the argument if the classes are equal, the
                            // argument is a subtype, or both unbox to the same primitive;
                            // parameter int.class with an Integer argument gives int == int.
                            if (object != src //
                                    && !object.isAssignableFrom(src) //
                                    && unboxClass(object) != unboxClass(src)) {
                                ok = false;
                                break;
                            }

                        } //of for()
                    }//of if()

                    if (ok) {
                        // The first compatible constructor in getConstructors order wins, and that
                        // order is unspecified, so two matching overloads may be chosen either
                        // way.
                        return constructor.newInstance(argv);
                    }
                } //of for()
            }

            Logger2.DEFAULT.error(o.oooOOOo0(new byte[]{}, 106), clazz);
        } catch (final Exception e) {
            Logger2.DEFAULT.error(O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(new byte[]{}, 210), clazz, e);
        }

        return null;
    }
}
