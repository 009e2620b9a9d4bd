/*
 * Captures diagnostics for a stalled app: a JSON snapshot of the main thread's current stack, and
 * a formatted error message taken from the process error state. The message is returned only when
 * that error state belongs to the calling process.
 */
package com.bytedance.vf.anr;

import obfuscation.runtime.internal.decoder.decoder.StringDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.bytedance.process.memory.ProcessMonitor;
import com.bytedance.process.memory.StackTraces;
import com.strings.codec.text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrHelper {
    /**
     * 获取主线程堆栈
     */
    public static JSONObject getMainThreadStack(boolean isMainThread) throws JSONException {
        // The stack always comes from the thread bound to the main looper, whichever thread calls
        // this method.
        Thread thread = Looper.getMainLooper().getThread();
        StackTraceElement[] elements = thread.getStackTrace();
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[0], 152), 1);
        // The frames are formatted by StackTraces and stored under a second key, next to a fixed
        // value of 1.
        json.put(TextDecoder.decode(new byte[0], 186), StackTraces.formatStackTrace(elements));
        return json;
    }

    public static String getAnrMessage(Context context, int timeLimitMs) {
        ActivityManager.ProcessErrorStateInfo errorStateInfo = ProcessMonitor.waitForProcessErrorState(context, timeLimitMs);
        // A null result means no error state arrived within timeLimitMs, and null is passed
        // straight through to the caller.
        if (errorStateInfo == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        // Error states reported for other processes are ignored, so a non-null message always
        // describes this pid.
        if (pid != errorStateInfo.pid) {
            return null;
        }

        return AnrInfoFormatter.format(errorStateInfo);
    }
}
