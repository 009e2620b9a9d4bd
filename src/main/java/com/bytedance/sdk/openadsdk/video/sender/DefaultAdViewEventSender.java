/*
 * Subclass that only repeats the parent's dispatcher choice in its own field: the given function,
 * or Analytics.closeView when none is given. All sending comes from AdViewEventSender.
 */
package com.bytedance.sdk.openadsdk.video.sender;

import shared.proto.value.core.sparse.impl.Analytics;

import android.util.SparseArray;

import java.util.function.Function;

public class DefaultAdViewEventSender extends AdViewEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher;

    public DefaultAdViewEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        super(dispatcher);
        this.dispatcher = dispatcher == null ? Analytics.closeView : dispatcher;
    }
}
