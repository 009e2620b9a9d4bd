/*
 * Merges concurrent requests that share a request key, so that only one of them goes on to a
 * DispatchHandler. Each context is appended to a per-key list kept in the loader's pending-request
 * map.
 */
package com.bytedance.sdk.component.image.chain;

import protect.strings.runtime.decode.impl.StringDecoder;

import com.bytedance.sdk.component.image.core.RequestContext;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CoalescingHandler extends AbstractStage {
    @Override
    public void handle(RequestContext context) {
        String key = context.getRequestKey();
        Map<String, List<RequestContext>> activeRequests = context.getLoader().getPendingRequests();

        List<RequestContext> contextList;
        // The map lock covers only the get-or-create step, so appends for different keys do not
        // wait on each other.
        synchronized (activeRequests) {
            contextList = activeRequests.get(key);
            if (contextList == null) {
                contextList = new LinkedList<>();
                activeRequests.put(key, contextList);
            }
        }

        // Adding and checking the size under one lock means three racing contexts see sizes 1, 2
        // and 3, and only the first gets a next stage here.
        synchronized (contextList) {
            contextList.add(context);

            // only the first request for a key is dispatched; later ones wait in the list
            if (contextList.size() <= 1) {
                context.moveTo(new DispatchHandler());
            }
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 93);
    }
}
