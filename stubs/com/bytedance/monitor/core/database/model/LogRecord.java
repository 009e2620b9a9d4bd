// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.database.model.LogRecord: only the members its callers use.
package com.bytedance.monitor.core.database.model;

public class LogRecord {
    public java.lang.Object content;
    public java.lang.Object time;
    public static <T> T create(java.lang.String a0) { return null; }
}
