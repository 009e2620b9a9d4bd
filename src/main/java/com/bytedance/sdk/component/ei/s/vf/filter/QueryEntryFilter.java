/*
 * Filter for cached events. The constructor gives EntryFilter the limit, the queue, a string from
 * StringDecoder and the request context, and an event is accepted when
 * EventReporter.isStatusThreeTwo holds.
 */
package com.bytedance.sdk.component.ei.s.vf.filter;

import com.stringcodec.shared.lookup.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;

import java.util.Queue;

public class QueryEntryFilter extends EntryFilter<CacheEvent> {
    public QueryEntryFilter(CacheLimit cacheLimit, Queue<String> queue,
            RequestContext requestContext) {
        super(cacheLimit, queue, StringDecoder.
                        decode(new byte[]{}, 133), requestContext);
    }

    /**
     * The decision comes entirely from the reporter, so changing which events pass means changing
     * that check.
     */
    @Override
    public boolean accept(CacheEvent dynamic) {
        return EventReporter.isStatusThreeTwo(dynamic);
    }
}
