/*
 * Keeps one process-wide flag, shared by all callers, that says whether the SDK runs in several
 * processes. It starts false (single process) and can be written only once.
 */
package com.qq.e.ads.cfg;

import com.support.text.decoding.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

public class MultiProcessFlag {

    public static boolean multiProcess; // 默认单进程
    public static boolean multiProcessSet; // 是否已设置过进程标记

    /**
     * SDK 是否将在多进程中加载，默认 false
     */
    public static boolean isMultiProcess() {
        return multiProcess;
    }

    /**
     * 设置此 SDK 将在多进程中使用还是单进程使用，只有第一次设置生效，再次调用只输出警告日志
     *
     * @param multi 是否多进程
     */
    public static void setMultiProcess(boolean multi) {
        // Only the first call stores the value, because multiProcessSet then stays true. Later
        // calls leave multiProcess unchanged and only log a warning.
        if (!multiProcessSet) {
            multiProcessSet = true;
            multiProcess = multi;
        } else {
            GDTLogger.w(StringDecoder.decode(new byte[]{}, 36));
        }
    }

}
