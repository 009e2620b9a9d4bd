/*
 * Finds and caches the name of the current process, and adds a hex digest of that name to
 * directory names so that each process gets distinct paths. The cached name must be set through
 * getProcessName before PluginFileManager loads, because that class builds its names once.
 */
package com.qq.e.comm.managers.plugin;

import obfuscated.strings.runtime.codec.decode.StringDecoder;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public final class ProcessNameHelper {

    /**
     * Shared between both methods, which are synchronized. It stays empty until a lookup succeeds.
     */
    public static volatile String processName;

    public static synchronized String appendProcessSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        final String processName = ProcessNameHelper.processName;
        if (TextUtils.isEmpty(processName)) {
            return path;
        }

        // The separator is left out when the process name already ends with the decoded suffix.
        // The result is path, then the separator, then the digest of the whole process name.
        return path + (processName.endsWith(StringDecoder.decode(new byte[]{}, 249)) ? "" : StringDecoder.decode(new byte[]{}, 188)) + FileDigestUtils.digestHex(processName);
    }

    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // From API 28 the platform reports the name directly. Older versions scan the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            return processName;
        }
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos =
                ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 91))).getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                try {
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                        return processName;
                    }
                } catch (Exception e) {
                }
            }
        }
        // Nothing is cached here, so a later call tries the lookup again.
        return null;
    }

}
