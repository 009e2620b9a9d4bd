/*
 * Resolves the name of the current process and keeps the first non-empty answer in a static cache.
 * getProcessName tries three sources in a fixed order: the platform API on SDK 28 and later, then
 * a static no-argument method invoked by reflection on a class loaded by name, then a file read
 * whose path is built from the current pid. The first non-empty result wins. Each source catches
 * its own errors and yields null, so the caller gets null when all three fail. The Context
 * argument is never read.
 */
package com.bytedance.process.memory;

import ad.text.codec.bytes.cipher.Decoder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.decode.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class ProcessNames {
    /**
     * Written only by getProcessName and reused only when non-empty, so a null or empty result is
     * computed again on the next call. Access is not synchronized, so two first calls racing may
     * each run the lookups.
     */
    private static String cachedProcessName;

    /**
     * Builds the path from two decoded strings around the pid and reads it with a charset named by
     * a decoded string. Any Throwable, such as a missing file or an unknown charset name, returns
     * null.
     */
    private static String readProcCmdline() {
        BufferedReader cmdlineReader = null;
        String name;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(new StringBuilder(Decoder.decode(new byte[]{},
                            71)).append(android.os.Process.myPid()).append(Decoder.decode(new byte[]{},
                            83)).toString()),
                    StringDecoder.decode(new byte[]{}, 31)
            ));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int c = cmdlineReader.read();
                // A read of -1 (end of stream) or 0 (a NUL byte) both end the name, so only the
                // text before the first NUL is kept; for example "a.b:push\0x" yields "a.b:push".
                if (c <= 0) {
                    break;
                }
                sb.append((char) c);
            }
            name = sb.toString();
        } catch (Throwable e) {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException ignored) {
                }
            }
            // The reader is closed on this failure path and again on the success path below.
            return null;
        }

        try {
            cmdlineReader.close();
        } catch (IOException ignored) {
        }
        return name;
    }

    /**
     * Loads the class with initialize=false through Application's class loader and calls a
     * declared static method with a null receiver. A non-String result stays null, and any failure
     * is logged and also gives null.
     */
    private static String getProcessNameReflective() {
        String name = null;
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, 85), false,
                    Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, 131), new Class[0]);
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null, new Object[0]);
            if (result instanceof String) {
                name = (String) result;
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return name;
    }

    /**
     * Each fallback only runs when the one before it returned null or an empty string.
     */
    public static String getProcessName(final Context app) {
        String name = "";
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        name = getProcessNameFromApi();
        if (!TextUtils.isEmpty(name)) {
            cachedProcessName = name;
            return cachedProcessName;
        }
        name = getProcessNameReflective();
        if (!TextUtils.isEmpty(name)) {
            cachedProcessName = name;
            return cachedProcessName;
        }
        name = readProcCmdline();
        // Stored even when null; because of the emptiness check above, a null here only makes the
        // next call retry every source.
        cachedProcessName = name;
        return cachedProcessName;
    }

    private static String getProcessNameFromApi() {
        // Application.getProcessName exists only from API 28, so older devices return null without
        // trying it.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                final String name = Application.getProcessName();
                return name;
            } catch (final Exception ignore) {
                LogUtils.printStackTrace(ignore);
            }
        }
        return null;
    }
}
