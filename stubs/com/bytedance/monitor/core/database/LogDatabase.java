// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.database.LogDatabase: only the members its callers use.
package com.bytedance.monitor.core.database;

public class LogDatabase {
    private static final LogDatabase sInstance = new LogDatabase();
    public LogDatabase() { }
    public static com.bytedance.monitor.core.database.LogDatabase getInstance() { return sInstance; }
    public boolean hasRecord(java.lang.String a0) { return false; }
    public void insert(java.lang.Object a0) { }
}
