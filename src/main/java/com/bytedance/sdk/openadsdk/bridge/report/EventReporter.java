/*
 * Builds small sparse-array payloads for show and close events and passes each one to a function,
 * either supplied by the caller or a shared default. Each report method creates a new array, fills
 * it through a helper with a method-specific constant, and applies the handler; the handler's
 * return value is discarded.
 */
package com.bytedance.sdk.openadsdk.bridge.report;

import ad.text.format.TextHelper;
import runtime.callbacks.defaults.base.common.shared.Analytics;

import android.util.SparseArray;

import java.util.function.Function;

public class EventReporter {
    private final Function<SparseArray<Object>, Object> handler;

    public EventReporter(Function<SparseArray<Object>, Object> handler2) {
        // falls back to a shared default when no handler is given
        handler = handler2 == null ? Analytics.closeView : handler2;
    }

    public void reportShow() {
        // Capacity 2 only presizes the array; the helper fills in the entries.
        SparseArray<Object> data = new SparseArray<>(2);
        TextHelper.putSparseEntries(171101,
                data,
                -99999987,
                -99999985,
                Void.class);
        handler.apply(data);
    }

    public void reportClose() {
        SparseArray<Object> data = new SparseArray<>(2);
        TextHelper.putSparseEntries(171102,
                data,
                -99999987,
                -99999985,
                Void.class);
        // Same shape as reportShow; only the first constant passed to the helper differs.
        handler.apply(data);
    }
}
