/*
 * Packs view interaction events into SparseArrays and passes them to a dispatcher function such as
 * AdInteractionDispatcher. Each send puts its arguments at keys 0 upward, the action code at
 * -99999987 and Void.class at -99999985, then calls apply once and drops the result.
 */
package com.bytedance.sdk.openadsdk.video.sender;

import shared.proto.value.core.sparse.impl.Analytics;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class AdViewEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher;

    public AdViewEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        // A null dispatcher is replaced by Analytics.closeView, so the sends never call a null
        // function.
        this.dispatcher = dispatcher == null ? Analytics.closeView : dispatcher;
    }

    public void sendShow(View contentView, int index) { SparseArray<Object> params = new SparseArray<>(4); params.put(0, contentView); params.put(1, Integer.valueOf(index)); params.put(-99999987, 151102); params.put(-99999985, Void.class); dispatcher.apply(params); }

    public void sendClick(View contentView, int index) { SparseArray<Object> params = new SparseArray<>(4); params.put(0, contentView); params.put(1, Integer.valueOf(index)); params.put(-99999987, 151101); params.put(-99999985, Void.class); dispatcher.apply(params); }

    /**
     * A capacity of 5 fits three arguments plus the two fixed keys; the two-argument senders use
     * 4.
     */
    public void sendRenderFail(View contentView, String message, int code) { SparseArray<Object> params = new SparseArray<>(5); params.put(0, contentView); params.put(1, message); params.put(2, Integer.valueOf(code)); params.put(-99999987, 151103); params.put(-99999985, Void.class); dispatcher.apply(params); }

    public void sendRenderSuccess(View contentView, float width, float height) { SparseArray<Object> params = new SparseArray<>(5); params.put(0, contentView); params.put(1, Float.valueOf(width)); params.put(2, Float.valueOf(height)); params.put(-99999987, 151104); params.put(-99999985, Void.class); dispatcher.apply(params); }
}
