// Stand-in for the bundled ad SDK class com.bytedance.vf.handler.CrashCallback: takes each crash the crash handler
// hands on and records it, with its time and stack, in the crash log of the SDK's files folder.
package com.bytedance.vf.handler;

import android.content.Context;

import com.bytedance.process.memory.JsonFileUtils;
import com.bytedance.process.memory.StackTraces;

public class CrashCallback {
    private final Context context;

    public CrashCallback(Context context) {
        this.context = context;
    }

    public boolean shouldReport(Throwable throwable) {
        return throwable != null;
    }

    public void report(long time, Thread thread, Throwable throwable) {
        JsonFileUtils.writeCrashLog(context, thread.getName(), time + " " + StackTraces.stackTraceToString(throwable));
    }
}
