/*
 * Looks up an OAID by reflection. A static initializer loads a provider class whose name is
 * decoded at runtime, creates one instance and resolves a getter that takes a Context, keeping all
 * three in static fields. support and isReflectionReady report whether all three were resolved.
 * getOaid calls the stored getter on each request and wraps its String result in an OaidResult.
 */
package com.bytedance.dr.impl;

import guard.runtime.text.codec.impl.OpenOptions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.shield.text.decode.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.impl.SettingsOaidApi2.OaidResult;

import java.lang.reflect.Method;

public final class ReflectOaidApi implements OaidApi {
    /**
     * Set once, when the class loads; a field stays null if its step or any earlier step threw.
     */
    public static Class<?> implClass;
    public static Object implInstance;
    public static Method oaidMethod;

    // Loads the provider class by name, instantiates it and resolves its Context-taking getter.
    static {
        Class<?> cls = null;
        Object obj = null;
        Method med = null;
        try {
            String targetClazzName = StringDecoder.decode(new byte[]{}, 129);
            cls = Class.forName(targetClazzName);
            obj = cls.newInstance();
            med = cls.getMethod(OpenOptions.decode(new byte[]{}, 99), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 172), e, new Object[0]);
        }
        // The fields are assigned after the try, so a throw at any step leaves that step's field
        // and every later one null; the error is logged, not rethrown.
        implClass = cls;
        implInstance = obj;
        oaidMethod = med;
    }

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        try {
            OaidResult result = new OaidResult();
            Method method = oaidMethod;
            Object obj = implInstance;
            // When not ready, this returns a result whose oaid is null rather than returning null
            // itself.
            if (obj == null || method == null) {
                result.oaid = null;
            } else {
                String oaid;
                try {
                    // A null return, a non-String return (the cast throws ClassCastException) or a
                    // throw from the getter all leave oaid null inside the result.
                    Object invoke = method.invoke(obj, context);
                    if (invoke != null) {
                        oaid = (String) invoke;
                    } else {
                        oaid = null;
                    }
                } catch (Throwable unused) {
                    oaid = null;
                }
                result.oaid = oaid;
            }
            return result;
        } catch (Throwable th) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 130), th, new Object[0]);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        return isReflectionReady();
    }

    @Override
    public String getName() {
        return OpenOptions.decode(new byte[]{}, 12);
    }

    public static boolean isReflectionReady() {
        // Logs the combined readiness flag first, then repeats the same three null tests to
        // decide.
        LoggerImpl.global().debug(StringBuilderUtil.create(OpenOptions.decode(new byte[]{}, 134)).append(implClass != null && implInstance != null && oaidMethod != null).toString());
        if (implClass == null || implInstance == null || oaidMethod == null) {
            return false;
        }
        return true;
    }
}
