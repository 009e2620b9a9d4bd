/*
 * Finds the name of the current process and caches it in a static field. On API 28 and above it
 * asks Application.getProcessName; if that throws, it calls a static method by reflection on a
 * class loaded by name. If the reflective call fails, it reads a per-pid file whose path is built
 * from the pid. isMainProcess compares the result with the package name, and extractProcessName
 * pulls a suffix out of a given name.
 */
package com.bytedance.pangle.loader;

import ad.text.strings.StringDecoder.StringDecoder.Decoder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.shared.strings.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessNameResolver {
    private static String processName;
    private static List<String> processNames = new CopyOnWriteArrayList<>();

    /**
     * Returns false when the name is null or contains the decoded marker, and otherwise true only
     * for an exact match with the package name. For example, a name equal to the package name and
     * without the marker gives true.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        if (name == null || !name.contains(StringDecoder.decode(new byte[]{}, 57))) {
            return name != null && name.equals(context.getPackageName());
        }
        return false;
    }

    // Reads characters until the first zero or the end of the stream.
    private static String readProcessNameFromProc() {
        BufferedReader bufferedReader = null;
        String result;
        try {
            // The path is a decoded prefix, then the numeric pid from Process.myPid, then a
            // decoded suffix. The characters are decoded with the decoded charset name.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuilder(StringDecoder.decode(new byte[]{}, 254)).append(android.os.Process.myPid()).append(StringDecoder.decode(new byte[]{}, 159)).toString()), Decoder.decode(new byte[]{}, 226)));
            StringBuilder builder = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // read() gives -1 at the end of the stream. Stopping on zero as well keeps a
                // trailing NUL terminator, and anything after it, out of the name.
                if (read <= 0) {
                    break;
                }
                builder.append((char) read);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(Decoder.decode(new byte[]{}, 84), new StringBuilder(StringDecoder.decode(new byte[]{}, 19)).append(builder.toString()).toString());
            }
            result = builder.toString();
        } catch (Throwable th) {
            // On any failure the reader is closed if it was opened, and null is returned, so
            // callers see the same null as when no name is found.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String getProcessName(Context context) {
        // Null and empty both count as not cached, so a lookup that failed is tried again on the
        // next call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    processName = name;
                }
                // An empty result from the API returns the earlier cached value, which is null on
                // a first call, without trying the other sources. Only a thrown exception falls
                // through to them.
                return processName;
            }
        } catch (Throwable ignored) {
        }
        try {
            String name = (String) MethodUtils.invokeStaticMethod(Class.forName(StringDecoder.decode(new byte[]{}, 172)), Decoder.decode(new byte[]{}, 89));
            if (!TextUtils.isEmpty(name)) {
                processName = name;
            }
            return processName;
        } catch (Exception e) {
            // The failure is reported, then the file read is tried. Its result, possibly null, is
            // stored directly.
            ErrorReporter.report(e);
            processName = readProcessNameFromProc();
            return processName;
        }
    }

    public static String extractProcessName(String name) {
        // Returns the piece after the first split when the name contains the decoded marker.
        // Otherwise it returns a decoded default, as it also does for a null or empty name.
        return !TextUtils.isEmpty(name) && name.contains(Decoder.decode(new byte[]{}, 228)) ? name.split(StringDecoder.decode(new byte[]{}, 106))[1] : StringDecoder.decode(new byte[]{}, 63);
    }
}
