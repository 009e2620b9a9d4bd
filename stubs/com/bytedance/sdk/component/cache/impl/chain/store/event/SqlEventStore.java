// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.impl.chain.store.event.SqlEventStore: the
// persistent store of the disk layer that keeps events of type 3 and level 2 (the memory layer's QueryEntryFilter),
// in the database provider's fallback table.
package com.bytedance.sdk.component.cache.impl.chain.store.event;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.cache.event.EventCache2;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class SqlEventStore extends EventCache2 {
    public SqlEventStore(Context context, CacheLimit limit, RequestContext requestContext) {
        super(context, limit, requestContext);
    }

    @Override
    public String getTableName() {
        CacheRecord record = settings2.getRecord();
        return record == null ? null : record.getFallbackTable();
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventReporter.isStatusThreeTwo(event);
    }

    @Override
    public byte getLocalType() {
        return 3;
    }
}
