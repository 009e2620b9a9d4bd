// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder: the template
// engine's holder of what its host gives it (also named core.holder, settings.provider, template.config and template.db
// DatabaseHolder in the first commit). No host part registers here: the template database, record store, material
// config and pool config are absent (their callers skip them), and the environment is a plain one on the main looper.
package com.bytedance.sdk.component.adexpress.creative.core;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.adexpress.creative.model.CacheRecord;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.adexpress.template.config.PoolConfig;

public class DatabaseHolder {
    private static final DatabaseHolder instance = new DatabaseHolder();
    private final Environment environment = new Environment();

    public static DatabaseHolder getInstance() { return instance; }

    public Environment getEnvironment() { return environment; }
    public Environment getAdapter() { return environment; }
    public Environment getHandlerProvider() { return environment; }
    public AdConfig getAdConfig() { return null; }
    public PoolConfig getConfig() { return null; }
    public TemplateDatabase getDatabase() { return null; }
    public RecordStore getRecordStore() { return null; }

    public static class Environment {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Context getContext() { return null; }
        public Handler getHandler() { return mainHandler; }
        public Handler getMainHandler() { return mainHandler; }
        public CreativeModel getTemplateModel() { return null; }
    }

    /** The host's template database: its tables are queried, inserted into, updated and deleted from by name. */
    public interface TemplateDatabase {
        Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy);
        long insert(String table, ContentValues values);
        int update(String table, ContentValues values, String where, String[] args);
        int delete(String table, String where, String[] args);
    }

    public interface RecordStore {
        void delete(String group, String id);
        void update(String group, CacheRecord record);
    }
}
