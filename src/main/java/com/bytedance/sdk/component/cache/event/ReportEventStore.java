/*
 * Reuses all of EventStore's loading, parsing and deleting logic against the context's report
 * table instead of its event table. It accepts events by a different EventReporter status check,
 * and the items it loads are tagged with source 3 instead of 2.
 */
package com.bytedance.sdk.component.cache.event;

import ad.text.format.TextHelper;
import strings.runtime.codec.bytes.impl.Decoder;

import android.content.Context;

import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class ReportEventStore extends EventStore {
    public ReportEventStore(Context context, CacheLimit cacheLimit, RequestContext cacheConfig) {
        super(context, cacheLimit, cacheConfig);
    }

    public static String reportTableName(String tableName) {
        StringBuilder tableBuilder = new StringBuilder(Decoder.decode(new byte[]{}, 68))
                .append(tableName);

        return TextHelper.appendBytesToString(new byte[]{}, 103, tableBuilder);
    }

    public static String reportTableSuffix(String tableName) {
        StringBuilder tableBuilder = new StringBuilder(Decoder.decode(new byte[]{}, 52))
                .append(tableName);

        return TextHelper.appendBytesToString(new byte[]{}, 223, tableBuilder);
    }


    @Override
    public String getTableName() {
        // Every inherited delete statement and query follows this override, so they all act on the
        // report table.
        return storeContext.getTableNames().reportTable();
    }



    @Override
    public boolean isCacheable(CacheEvent cacheEvent) {
        return EventReporter.isStatusOneThree(cacheEvent);
    }

    @Override
    public byte getType() {
        // Lets loaded CacheItem objects be told apart from those of the base store, which uses 2.
        return 3;
    }

    @Override
    public byte scheduleFlush() {
        return 1;
    }

}
