/*
 * Reads build-configuration values and the process name by reflection, checks whether this is the
 * main process and whether the app is in the foreground, waits for a not-responding report, and
 * gathers memory figures into JSON. A class named from the package name plus a fixed suffix is
 * looked up once and kept, and each field read from it is kept in its own static field, so later
 * calls skip those lookups. putMemoryInfo adds three nested objects to the caller's JSON, built
 * from Debug, then ActivityManager, then Runtime figures. A failure stops the filling quietly and
 * leaves whatever was already added.
 */
package com.bytedance.process.memory;

import obfuscation.strings.cipher.runtime.StringCipher;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obfuscation.strings.decoding.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessMonitor {
    /**
     * Filled by getCachedProcessName. An empty value counts as not cached, so the lookup runs
     * again on the next call.
     */
    private static String processName;
    private static Field processNameField;
    private static Class<?> buildConfigClass;
    /**
     * Set after the first lookup attempt, whether or not the class was found, so a missing class
     * is not searched for on every call.
     */
    private static boolean lookupDone;
    private static Field versionField;

    @NonNull
    public static String getProcessName(Context context) {
        // The field is looked up only when the class exists. If it is not found, processNameField
        // stays null and the next call tries getDeclaredField again.
        Class buildConfig = loadBuildConfigClass(context);
        if (processNameField == null && buildConfig != null) {
            try {
                processNameField = buildConfig.getDeclaredField(StringCipher.decrypt(new byte[]{}, 163));
            } catch (NoSuchFieldException ignored) {
            }
        }
        Field field = processNameField;
        if (field != null) {
            try {
                // Reading with a null receiver works only for a static field. Any failure,
                // including a value that is not a String, gives an empty string instead.
                return (String) field.get(null);
            } catch (Throwable ignored) {
                return "";
            }
        }
        return "";
    }

    @Nullable
    public static String getCachedProcessName(Context context) {
        // A non-empty cached name is returned at once. Otherwise the name is fetched and stored
        // even if it is empty, and a thrown error leaves the old value in place.
        String cached = processName;
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }

        try {
            processName = ProcessNames.getProcessName(context);
        } catch (Throwable ignored) {
        }
        if (processName == null) {
            return "";
        }

        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String cuProcess = getCachedProcessName(context);
        // A name containing the fixed substring is rejected before any comparison. Otherwise the
        // process counts as main when its name equals the package name or the application's
        // declared process name.
        if (cuProcess != null && cuProcess.contains(StringDecoder.decode(new byte[]{}, 105))) {
            return false;
        }

        return (cuProcess != null && cuProcess.equals(context.getPackageName())) || (cuProcess != null && cuProcess.equals(context.getApplicationInfo().processName));
    }

    @Nullable
    private static Class<?> loadBuildConfigClass(Context context) {
        // Only ClassNotFoundException is caught. Another error thrown by forName propagates and
        // leaves lookupDone false, so the lookup would run again.
        if (buildConfigClass == null && !lookupDone) {
            try {
                buildConfigClass = Class.forName(context.getPackageName() + StringDecoder.decode(new byte[]{}, 247));
            } catch (ClassNotFoundException ignored) {
            }
            lookupDone = true;
        }
        return buildConfigClass;
    }

    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        try {
            // Only the single top task from getRunningTasks(1) is checked. A null service, an
            // empty list, a missing top activity or any thrown error all give false.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, 90));
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
                return false;
            }
            ComponentName taskInfo = runningTaskInfos.get(0).topActivity;
            if (taskInfo == null) {
                return false;
            }
            return packageName.equals(taskInfo.getPackageName());
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static int getBuildVersion(Context context) {
        final Class buildConfig = loadBuildConfigClass(context);
        // Caches the field in the same way as getProcessName, but in its own static field.
        if (versionField == null && buildConfig != null) {
            try {
                versionField = buildConfig.getDeclaredField(StringDecoder.decode(new byte[]{}, 3));
            } catch (NoSuchFieldException ignored) {
            }
        }
        Field field = versionField;
        if (field != null) {
            try {
                // The cast unboxes to int, so a null or non-Integer value throws and the result is
                // -1. The result is also -1 when the class or the field is missing.
                return (Integer) field.get(null);
            } catch (Throwable ignored) {
                return -1;
            }
        }
        return -1;
    }

    public static String getVersionName(Context context) {
        try {
            // Nothing is cached here. When no class was found, the chained call throws inside the
            // try, and null is returned.
            return (String) loadBuildConfigClass(context).getDeclaredField("VERSION_NAME").get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    /**
     * Adds the device-wide figures from ActivityManager.MemoryInfo as one nested object under a
     * fixed key in the given object.
     */
    private static void putActivityMemoryInfo(@NonNull JSONObject memoryInfo, ActivityManager activityManager) throws JSONException {
        JSONObject subJson = new JSONObject();
        ActivityManager.MemoryInfo activityMemoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(activityMemoryInfo);
        subJson.put(StringDecoder.decode(new byte[]{}, 190), activityMemoryInfo.availMem);
        subJson.put(StringDecoder.decode(new byte[]{}, 26), activityMemoryInfo.lowMemory);
        subJson.put(StringCipher.decrypt(new byte[]{}, 176), activityMemoryInfo.threshold);
        subJson.put(StringDecoder.decode(new byte[]{}, 89), MemoryInfoFormatter.format(activityMemoryInfo));
        memoryInfo.put(StringCipher.decrypt(new byte[]{}, 94), subJson);
    }

    @Nullable
    public static ActivityManager.ProcessErrorStateInfo waitForProcessErrorState(Context context, int tries) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, 151));
        if (activityManager == null) {
            return null;
        }
        int i = 0;
        while (i < tries) {
            SystemClock.sleep(200);
            List<ActivityManager.ProcessErrorStateInfo> errorProcesses = activityManager.getProcessesInErrorState();
            if (errorProcesses != null) {
                for (ActivityManager.ProcessErrorStateInfo info : errorProcesses) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return info;
                    }
                }
            }
            i++;
        }
        return null;
    }

    public static void putMemoryInfo(@NonNull Context context, @NonNull JSONObject in) {
        try {
            // The order matters because one thrown error skips every later step. Without an
            // ActivityManager the activity figures are left out, but the runtime figures are still
            // added, only without the memory-class values.
            putDebugMemoryInfo(in);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, 0));
            if (activityManager != null) {
                putActivityMemoryInfo(in, activityManager);
            }
            putRuntimeMemoryInfo(in, activityManager);
        } catch (Throwable ignored) {
        }
    }

    private static void putRuntimeMemoryInfo(@NonNull JSONObject out, ActivityManager activityManager) throws JSONException {
        JSONObject subJson = new JSONObject();
        // Debug native-heap and Runtime values are in bytes. The ActivityManager memory-class
        // values below are megabytes, as Android documents them.
        subJson.put(StringCipher.decrypt(new byte[]{}, 83), Debug.getNativeHeapSize());
        subJson.put(StringCipher.decrypt(new byte[]{}, 49), Debug.getNativeHeapAllocatedSize());
        subJson.put(StringCipher.decrypt(new byte[]{}, 39), Debug.getNativeHeapFreeSize());

        final Runtime runtime = Runtime.getRuntime();
        subJson.put(StringDecoder.decode(new byte[]{}, 232), runtime.maxMemory());
        subJson.put(StringDecoder.decode(new byte[]{}, 122), runtime.freeMemory());
        subJson.put(StringCipher.decrypt(new byte[]{}, 243), runtime.totalMemory());

        if (activityManager != null) {
            subJson.put(StringCipher.decrypt(new byte[]{}, 124), activityManager.getMemoryClass());
            subJson.put(StringDecoder.decode(new byte[]{}, 7), activityManager.getLargeMemoryClass());
        }
        out.put(StringDecoder.decode(new byte[]{}, 214), subJson);
    }

    private static void putDebugMemoryInfo(@NonNull JSONObject json) throws JSONException {
        final Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        // Debug.MemoryInfo reports kilobytes, and most values are turned into bytes through
        // kbToBytes. The values without that call are stored as returned.
        Debug.getMemoryInfo(memInfo);
        JSONObject subJson = new JSONObject();
        subJson.put(StringCipher.decrypt(new byte[]{}, 48), kbToBytes(memInfo.dalvikPrivateDirty));
        subJson.put(StringCipher.decrypt(new byte[]{}, 197), kbToBytes(memInfo.dalvikPss));
        subJson.put(StringCipher.decrypt(new byte[]{}, 226), kbToBytes(memInfo.dalvikSharedDirty));

        subJson.put(StringCipher.decrypt(new byte[]{}, 123), kbToBytes(memInfo.nativePrivateDirty));
        subJson.put(StringDecoder.decode(new byte[]{}, 112), kbToBytes(memInfo.nativePss));
        subJson.put(StringDecoder.decode(new byte[]{}, 82), kbToBytes(memInfo.nativeSharedDirty));

        subJson.put(StringDecoder.decode(new byte[]{}, 10), kbToBytes(memInfo.otherPrivateDirty));
        subJson.put(StringDecoder.decode(new byte[]{}, 0), kbToBytes(memInfo.otherPss));
        subJson.put(StringDecoder.decode(new byte[]{}, 91), memInfo.otherSharedDirty);

        subJson.put(StringCipher.decrypt(new byte[]{}, 64), DebugMemoryStats.getAnonymousMemory(memInfo));
        subJson.put(StringCipher.decrypt(new byte[]{}, 22), memInfo.getTotalPrivateDirty());
        subJson.put(StringDecoder.decode(new byte[]{}, 121), kbToBytes(memInfo.getTotalPss()));
        subJson.put(StringCipher.decrypt(new byte[]{}, 35), DebugMemoryStats.getSwappedMemory(memInfo));
        subJson.put(StringCipher.decrypt(new byte[]{}, 191), kbToBytes(memInfo.getTotalSharedDirty()));

        subJson.put(StringCipher.decrypt(new byte[]{}, 63), kbToBytes(DebugMemoryStats.getCodeMemory(memInfo)));
        json.put(StringCipher.decrypt(new byte[]{}, 251), subJson);
    }

    // Negative sizes are reported as zero.
    private static long kbToBytes(int value) {
        if (value < 0) {
            return 0;
        }
        // The long multiplier keeps the product from overflowing int. For example, 3 becomes 3072,
        // and Integer.MAX_VALUE gives about 2.2e12, which fits in a long.
        return 1024L * value;
    }
}
