// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.DatabaseProvider: the log uploader's
// store, handed to the event-log options as its tables and to the session as a flush request.
package com.bytedance.sdk.openadsdk.core.logupload;

public class DatabaseProvider extends com.bytedance.sdk.component.model.CacheItem
        implements com.bytedance.sdk.component.cache.api.CacheRecord {
    public static final DatabaseProvider instance = new DatabaseProvider();
    public DatabaseProvider() { super(null, (org.json.JSONObject) null); }
    @Override public String getCacheTable() { return "ad_cache"; }
    @Override public String getTaskTable() { return "ad_task"; }
    @Override public String getLogTable() { return "ad_log"; }
    // No database of its own here: the event log keeps its queue in memory.
    @Override public android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context) { return null; }
    @Override public String getIndexTable() { return "ad_index"; }
    @Override public String getFallbackTable() { return "ad_fallback"; }
    @Override public String getFallbackIndex() { return "ad_fallback_index"; }
}
