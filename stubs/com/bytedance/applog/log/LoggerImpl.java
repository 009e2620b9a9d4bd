// Stand-in for the bundled ad SDK class com.bytedance.applog.log.LoggerImpl: only the members its callers use.
package com.bytedance.applog.log;

public class LoggerImpl extends com.bytedance.applog.log.IAppLogLogger {
    private static final LoggerImpl sInstance = new LoggerImpl();
    public LoggerImpl() { }
    public static com.bytedance.applog.log.LoggerImpl global() { return sInstance; }
    public void error(int a0, java.lang.String a1, java.lang.Throwable a2, java.lang.Object[] a3) { }
    public void error(java.lang.String a0, java.lang.Object[] a1) { }
    public void debug(java.lang.String a0) { }
    public void warn(java.lang.String a0) { }
    public void debug(java.lang.String a0, java.lang.Object[] a1) { }
    public void debug(java.lang.Object a0) { }
    public void error(int a0, java.lang.String a1, java.lang.Object[] a2) { }
    public void error(int a0, java.lang.String a1, java.lang.Exception a2, java.lang.Object[] a3) { }
}
