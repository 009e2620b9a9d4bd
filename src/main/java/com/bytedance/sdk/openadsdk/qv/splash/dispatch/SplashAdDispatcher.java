/*
 * Turns splash ad show, click and close calls into SparseArray messages for one handler function.
 * The event goes under key 0, and an id under -99999987 (111101 show, 111102 click, 111103 close)
 * tells SplashAdListenerAdapter which listener method to call.
 */
package com.bytedance.sdk.openadsdk.qv.splash.dispatch;

import runtime.support.view.util.CommonUtils;
import runtime.bridge.core.call.param.value.Analytics;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.model.splash.SplashCardEvent;

import java.util.function.Function;

public class SplashAdDispatcher {
    private final Function<SparseArray<Object>, Object> handler;

    public SplashAdDispatcher(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by Analytics.closeView, so the send methods never call apply
        // on null.
        this.handler = handler == null ? Analytics.closeView : handler;
    }

    public void sendAdClick(SplashCardEvent splashCardEvent) {
        SparseArray<Object> options = new SparseArray<>(3);
        options.put(0, splashCardEvent);
        CommonUtils.putMethodInfo(111102, options, -99999987, -99999985, Void.class);
        handler.apply(options);
    }

    public void sendAdShow(SplashCardEvent splashCardEvent) {
        SparseArray<Object> options = new SparseArray<>(3);
        options.put(0, splashCardEvent);
        CommonUtils.putMethodInfo(111101, options, -99999987, -99999985, Void.class);
        handler.apply(options);
    }

    public void sendAdClose(SplashCardEvent splashCardEvent, int code) {
        // Capacity 4 holds the event, the close code at key 1, then the id and the return type.
        SparseArray<Object> options = new SparseArray<>(4);
        options.put(0, splashCardEvent);
        options.put(1, code);
        // event id and return type, stored the same way as putMethodInfo does
        options.put(-99999987, 111103);
        options.put(-99999985, Void.class);
        handler.apply(options);
    }

}
