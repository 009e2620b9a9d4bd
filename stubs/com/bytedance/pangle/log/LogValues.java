// Stand-in for the bundled ad SDK class com.bytedance.pangle.log.LogValues: the text form of a value in a plug-in report.
package com.bytedance.pangle.log;

import android.util.Log;

public class LogValues {
    public static String format(int value) { return String.valueOf(value); }
    public static String format(String value) { return String.valueOf(value); }
    public static String formatDuration(long millis) { return String.valueOf(millis); }
    public static String format(Throwable error) { return error == null ? "" : Log.getStackTraceString(error); }
}
