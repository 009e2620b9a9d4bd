/*
 * Filter for cached events. The constructor forwards the limit, the queue and the request context
 * to EntryFilter, together with a string from Decoder, and an event is accepted when
 * EventReporter.isStatusZeroOne holds.
 */
package com.bytedance.sdk.component.ei.s.vf.filter;

import strguard.runtime.decode.bytes.table.Decoder;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;

import java.util.Queue;

public class MessageEntryFilter extends EntryFilter<CacheEvent> {
    public MessageEntryFilter(CacheLimit cacheLimit, Queue<String> queue,
            RequestContext requestContext) {
        super(cacheLimit, queue,
                Decoder.decode(new byte[]{}, 176),
                requestContext);
    }

    /**
     * The decision comes entirely from the reporter, so changing which events pass means changing
     * that check.
     */
    @Override
    public boolean accept(CacheEvent dynamic) {
        return EventReporter.isStatusZeroOne(dynamic);
    }
}
