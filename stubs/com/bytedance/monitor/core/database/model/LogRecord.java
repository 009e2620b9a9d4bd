// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.database.model.LogRecord: one stored log entry (its
// content, such as a log file's path, and when it was made); only the members its callers use.
package com.bytedance.monitor.core.database.model;

public class LogRecord {
    public String content;
    public long time;

    public static LogRecord create(String content) {
        LogRecord record = new LogRecord();
        record.content = content;
        record.time = System.currentTimeMillis();
        return record;
    }
}
