/*
 * Supplies the table name, the cacheability test and the two type bytes that the inherited
 * event-cache logic calls, reading the table name from the record held in the parent's settings2
 * and leaving the cacheability decision to EventReporter; the two static helpers build a string by
 * placing the given name between a decoded prefix and a suffix appended by TextHelper.
 */
package com.bytedance.sdk.component.cache.event;

import protect.text.codec.core.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class DefaultCacheStrategy extends EventCache2 {
    public DefaultCacheStrategy(Context context, CacheLimit csc, RequestContext cc) {
        super(context, csc, cc);
    }

    public static String formatPrimary(String name) {
        StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 255)).append(name);
        return TextHelper.appendBytesAndBuild(new byte[]{}, 107, sb);
    }

    public static String formatSecondary(String name) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 126)).append(name);
        return TextHelper.appendBytesToString(new byte[]{}, 23, sb);
    }

    @Override
    public String getTableName() {
        // With no record in settings2 there is no table name, and callers get null.
        CacheRecord record = settings2.getRecord();
        if (record != null) {
            return record.getName();
        }
        return null;
    }

    @Override
    public boolean isCacheable(CacheEvent params) {
        // Every cache path of the parent (queueing, batch fetch, result handling) is gated by this
        // check, so changing it changes which events are stored at all.
        return EventReporter.isStatusZeroOne(params);
    }

    @Override
    public byte getLocalType() {
        return 0;
    }

    @Override
    public byte getSourceType() {
        return 1;
    }
}
