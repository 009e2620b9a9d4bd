// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.CacheRecord: only the members its callers use.
package com.bytedance.sdk.component.cache.api;

public interface CacheRecord {
    java.lang.String getCacheTable();
    java.lang.String getTaskTable();
    java.lang.String getLogTable();
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context a0);
    java.lang.String getIndexTable();
    java.lang.String getFallbackTable();
    java.lang.String getFallbackIndex();
}
