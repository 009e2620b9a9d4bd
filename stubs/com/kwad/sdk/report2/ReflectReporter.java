// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// Reads the value that a rule's ReflectParam names: from its target (or the class named by its type) along the
// dotted path of fields, then through the method its conditions name with their values; else its fallback's value.
package com.kwad.sdk.report2;

import android.text.TextUtils;

import com.kwad.sdk.m.param.ReflectParam;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectReporter {
    private static final ReflectReporter INSTANCE = new ReflectReporter();

    public static ReflectReporter getInstance() {
        return INSTANCE;
    }

    public String resolveValue(ReflectParam param) {
        if (param == null || param.isEmpty()) {
            return null;
        }
        Object value = resolve(param);
        if (value == null && param.fallback != null) {
            return resolveValue(param.fallback);
        }
        return value == null ? null : String.valueOf(value);
    }

    private static Object resolve(ReflectParam param) {
        try {
            Object value = param.target;
            Class<?> type = value != null ? value.getClass()
                    : TextUtils.isEmpty(param.type) ? null : Class.forName(param.type);
            if (type == null) {
                return null;
            }
            if (!TextUtils.isEmpty(param.path)) {
                for (String name : param.path.split("\\.")) {
                    value = readField(type, value, name);
                    if (value == null) {
                        return null;
                    }
                    type = value.getClass();
                }
            }
            ReflectParam.ReflectParamGroup call = param.conditions;
            if (call != null && !TextUtils.isEmpty(call.name)) {
                Object[] args = call.args != null ? call.args : call.getValues();
                value = invoke(type, value, call.name, args == null ? new Object[0] : args);
            }
            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Object readField(Class<?> type, Object owner, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object invoke(Class<?> type, Object owner, String name, Object[] args) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : owner, args);
                }
            }
        }
        return null;
    }
}
