// Stand-in for the AppLog SDK class com.bytedance.applog.log.LogInfo: one log line (app, level, thread, message, error),
// made with its builder; only the members its callers use.
package com.bytedance.applog.log;

public class LogInfo {
    private Object appId;
    private int level;
    private String thread;
    private String message;
    private Throwable throwable;

    public static LogInfo builder() { return new LogInfo(); }
    public LogInfo appId(Object appId) { this.appId = appId; return this; }
    public LogInfo level(int level) { this.level = level; return this; }
    public LogInfo thread(String thread) { this.thread = thread; return this; }
    public LogInfo message(String message) { this.message = message; return this; }
    public LogInfo build() { return this; }

    public int getLevel() { return level; }
    public Throwable getThrowable() { return throwable; }
    public String toLiteString() { return "[" + appId + "][" + thread + "] " + message; }
}
