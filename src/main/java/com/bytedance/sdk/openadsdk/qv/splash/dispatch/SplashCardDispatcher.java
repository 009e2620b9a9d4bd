/*
 * Builds SparseArray messages for splash card ready, click and close, and passes each one to a
 * single handler function. Only the ready message carries a payload, the event under key 0.
 * SplashCardListenerAdapter switches on the id under -99999987 (121201 ready, 112102 click, 112103
 * close).
 */
package com.bytedance.sdk.openadsdk.qv.splash.dispatch;

import runtime.support.view.util.CommonUtils;
import runtime.bridge.core.call.param.value.Analytics;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.model.splash.SplashCardEvent;

import java.util.function.Function;

public class SplashCardDispatcher {
    private final Function<SparseArray<Object>, Object> handler;

    public SplashCardDispatcher(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to Analytics.closeView, so apply is never called on null.
        this.handler = handler == null ? Analytics.closeView : handler;
    }

    public void sendCardClose() {
        // Capacity 2 holds only the id and the return type, since close has no payload.
        SparseArray<Object> options = new SparseArray<>(2);
        // stores the event id under -99999987 and the return type under -99999985
        CommonUtils.putMethodInfo(112103, options, -99999987, -99999985, Void.class);
        handler.apply(options);
    }

    public void sendCardReady(SplashCardEvent adEvent) {
        SparseArray<Object> options = new SparseArray<>(3);
        options.put(0, adEvent);
        CommonUtils.putMethodInfo(121201, options, -99999987, -99999985, Void.class);
        handler.apply(options);
    }

    public void sendCardClick() {
        SparseArray<Object> options = new SparseArray<>(2);
        CommonUtils.putMethodInfo(112102, options, -99999987, -99999985, Void.class);
        handler.apply(options);
    }
}
