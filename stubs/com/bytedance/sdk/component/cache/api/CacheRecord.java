// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.cache.api.CacheRecord: an event-log session's
// database provider, its tables and database (com.bytedance.sdk.component.cache.db.SqliteStore implements it). The first
// commit names it also as event.api.CacheRecord and event.model.EventRecord; each store asks for its own table under
// another name (DbHelper creates them: log for EventCache2, index for DefaultCacheStrategy, task for EventStore, cache
// for ReportEventStore), mapped by the defaults below.
package com.bytedance.sdk.component.cache.api;

public interface CacheRecord {
    String getCacheTable();
    String getTaskTable();
    String getLogTable();
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context);
    String getIndexTable();
    String getFallbackTable();
    String getFallbackIndex();

    default String getTableName() { return getLogTable(); }
    default String getName() { return getIndexTable(); }
    default String eventTable() { return getTaskTable(); }
    default String reportTable() { return getCacheTable(); }
}
