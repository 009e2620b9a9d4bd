// Stand-in for the bundled ad SDK class com.bytedance.applog.log.LogInfo: only the members its callers use.
package com.bytedance.applog.log;

public class LogInfo {
    private static final LogInfo sInstance = new LogInfo();
    public LogInfo() { }
    public static com.bytedance.applog.log.LogInfo builder() { return sInstance; }
    public <T> T getLevel() { return null; }
    public <T> T toLiteString() { return null; }
    public <T> T getThrowable() { return null; }
    public com.bytedance.applog.log.LogInfo appId(java.lang.Object a0) { return this; }
    public com.bytedance.applog.log.LogInfo level(int a0) { return this; }
    public com.bytedance.applog.log.LogInfo thread(java.lang.String a0) { return this; }
    public com.bytedance.applog.log.LogInfo message(java.lang.String a0) { return this; }
    public <T> T build() { return null; }
}
