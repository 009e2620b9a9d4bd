/*
 * Wraps an event type and its callback in a keyed SparseArray and passes it to a single function
 * that serves as the call channel. The function's return value is ignored. When the constructor
 * gets no function, it uses Analytics.closeView instead.
 */
package com.bytedance.sdk.openadsdk.analytics.event;

import ad.bridge.core.api.handler.defaults.Analytics;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.external.api.model.event.callback.EventCallback;

import java.util.function.Function;

public class EventDispatcher {
    private final Function<SparseArray<Object>, Object> handler;

    public EventDispatcher(Function<SparseArray<Object>, Object> handler) {
        if (handler == null) handler = Analytics.closeView;
        this.handler = handler;
    }

    public void dispatch(int eventType, EventCallback eventCallback) {
        // Arguments go in slots 0 and 1, in call order. The capacity of 4 matches the four entries
        // put before the handler runs.
        SparseArray<Object> potoCal = new SparseArray<Object>(4);
        potoCal.put(0, eventType);
        potoCal.put(1, eventCallback);
        // -99999987 holds the call code, -99999985 the expected result type
        potoCal.put(-99999987, 122101);
        potoCal.put(-99999985, Void.class);
        handler.apply(potoCal);
    }
}
