package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log front (see Xlog): levels V D I W E, lines go to the Xlog set with
 * setLogImp once appenderOpen has named the folder, and to android.util.Log while the console is open.
 * Only the members the app calls.
 */
public class Log {
    private static Xlog imp;
    private static boolean console;

    public static void setLogImp(Xlog xlog) { imp = xlog; }

    public static void setConsoleLogOpen(boolean open) { console = open; }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        if (imp != null) imp.open(logDir, namePrefix);
    }

    public static void appenderClose() {
        if (imp != null) imp.close();
    }

    public static void appenderFlushSync(boolean isSync) {
    }

    public static void v(String tag, String msg) { log(0, tag, msg); }
    public static void d(String tag, String msg) { log(1, tag, msg); }
    public static void i(String tag, String msg) { log(2, tag, msg); }
    public static void w(String tag, String msg) { log(3, tag, msg); }
    public static void e(String tag, String msg) { log(4, tag, msg); }

    private static void log(int level, String tag, String msg) {
        if (imp != null) imp.write(level, tag, msg);
        if (console) android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg);
    }
}
