// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.database.DatabaseManager: only the members its callers use.
package com.bytedance.monitor.core.database;

public class DatabaseManager {
    private static final DatabaseManager sInstance = new DatabaseManager();
    public DatabaseManager() { }
    public static com.bytedance.monitor.core.database.DatabaseManager getInstance() { return sInstance; }
    public void init(android.content.Context a0) { }
}
