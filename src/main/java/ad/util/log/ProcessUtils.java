/*
 * Finds the name of the running process and decides whether it is the app's main process.
 * getCurrentProcessName tries a reflective static call, then reads a file, then scans the
 * ActivityManager's running processes for this pid. It keeps the first non-empty name. The
 * reflective and file lookups return "" on failure rather than null, so the chain checks only for
 * emptiness. getProcessNameByPid does the same list scan for any given pid.
 */
package ad.util.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.common.text.codec.StringDecoder;

import net.strings.codec.internal.core.Decoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 进程相关工具类.
 *
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 通过反射调用静态方法获取进程名.
     *
     * @param context 上下文
     * @return 进程名
     */
    private static
    String getProcessNameByReflection(Context context) {
        String className = StringDecoder.decode(new byte[]{},187);
        Class<?> targetClass = null;
        try {
            // Passing false loads the class without running its static initializers.
            targetClass = Class.forName(className, false,
                    Application.class.getClassLoader());
        } catch (Throwable ex) {
            ex.printStackTrace();
            return "";
        }
        String methodName = Decoder.decode(new byte[]{},56);
        try {
            final Method method = targetClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // A null receiver invokes the method as static; a non-String result, including null,
            // falls through to "".
            Object object = method.invoke(null);
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * 使用PID在系统ActivityManager中查找对应的进程名.
     *
     * @param context 上下文
     * @return 进程名
     */
    private static
    String getProcessNameFromManager(Context context) {
        final int pid = android.os.Process.myPid();
        final ActivityManager am =
                (ActivityManager) context.getSystemService(Decoder.decode(new byte[]{},156));
        final List<ActivityManager.RunningAppProcessInfo>
                processInfoList = am.getRunningAppProcesses();
        // A null list or a pid found in no entry both yield "".
        if (processInfoList == null) {
            return "";
        }
        for (final ActivityManager.RunningAppProcessInfo aProcessInfoList : processInfoList) {
            if (aProcessInfoList.pid == pid) {
                return aProcessInfoList.processName;
            }
        }
        return "";
    }

    /**
     * 从文件中读取进程名.
     *
     * @return 进程名
     */
    private static
    String getProcessNameFromFile() {
        final String path = StringDecoder.decode(new byte[]{},142);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            int ch;
            int i = 0;
            final byte[] buff = new byte[256];
            // Reading stops at a zero byte, at end of stream (-1), or once 256 bytes are stored. A
            // NUL-terminated name is cut at its terminator, and longer names are truncated.
            while (((ch = fis.read()) > 0) && (i < buff.length)) {
                buff[i++] = (byte) ch;
            }
            if (i > 0) {
                // Only the bytes actually read are decoded; an empty read falls through to "".
                return new String(buff, 0, i, StringDecoder.decode(new byte[]{},117));
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 使用PID在系统ActivityManager中查找对应的进程名.
     * @param context 上下文
     * @param pid 进程ID
     * @return 进程名
     */
    public static
    String getProcessNameByPid(Context context, int pid) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Decoder.decode(new byte[]{},191));
        final List<ActivityManager.RunningAppProcessInfo> processInfoList =
                am.getRunningAppProcesses();

        if (processInfoList == null) {
            return "";
        }
        for (final ActivityManager.RunningAppProcessInfo aProcessInfoList : processInfoList) {
            if (aProcessInfoList.pid == pid) {
                return aProcessInfoList.processName;
            }
        }
        return "";
    }

    /**
     * 获取当前进程名.
     *
     * @param context 上下文
     * @return 进程名
     */
    public static
    String getCurrentProcessName(Context context) {
        // Each later source is consulted only when the earlier one returned an empty string.
        String name = getProcessNameByReflection(context);
        if (name.isEmpty()) {
            name = getProcessNameFromFile();
            if (name.isEmpty()) {
                name = getProcessNameFromManager(context);
            }
        }
        return name;
    }

    /**
     * 判断当前进程是否为主进程.
     *
     * @param context 上下文
     * @return 是
     */
    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);
        // The length check rejects an empty process name. Example: package com.example.app with
        // process com.example.app:push gives false, marking a secondary process.
        return packageName.equals(processName) && (processName.length() > 0);
    }
}
