/*
 * Process-wide singleton that names the cache tables and hands out one shared writable database.
 * getDatabase builds a DbHelper with this object as its CacheRecord, so the names returned by
 * getLogTable, getIndexTable, getTaskTable and getCacheTable are the ones DbHelper builds tables
 * from. Both fallback getters return null.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.protect.strings.codec.StringDecoder;

import guard.text.runtime.strings.codec.TextDecoder;

/**
 * 数据库表名配置及数据库单例
 */
public class SqliteStore implements CacheRecord {


    public static final SqliteStore instance = new SqliteStore();

    /**
     * volatile makes a database assigned inside the lock visible to threads that read it outside
     * the lock in getDatabase.
     */
    private volatile SQLiteDatabase database;

    /**
     * 本地存储的缓存表名
     *
     * @return 本地表默认名称
     */
    @Override
    public String getCacheTable() {
        return StringDecoder.decode(new byte[]{
        }, 113);
    }


    /**
     * 获取缓存任务表名称
     *
     * @return 本地任务表名称
     */
    @Override
    public String getTaskTable() {
        return StringDecoder.decode(new byte[]{
        }, 98);
    }

    /**
     * 日志表名称
     *
     * @return 本地日志表
     */
    @Override
    public String getLogTable() {
        return TextDecoder.decode(new byte[]{
        }, 244);
    }

    /**
     * 获取可写数据库
     * 当前数据为单例模式，首次调用时创建。
     */
    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // The outer check skips locking once a database exists; the inner check stops two racing
        // threads from both opening one. The context passed on later calls is ignored.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    database = new DbHelper(context, this).getWritableDatabase();
                }
            }
        }
        return database;
    }

    /**
     * 获取缓存索引表名
     *
     * @return 索引表名称
     */
    @Override
    public String getIndexTable() {
        return TextDecoder.decode(new byte[]{
        }, 178);
    }


    /**
     * 获取兜底资源表名
     */
    @Override
    public String getFallbackTable() {
        return null;
    }

    /**
     * 获取兜底资源索引表名
     */
    @Override
    public String getFallbackIndex() {
        return null;
    }
}
