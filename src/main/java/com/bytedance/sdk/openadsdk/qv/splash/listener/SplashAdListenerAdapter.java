/*
 * Receives the SparseArray messages built by SplashAdDispatcher and turns them into
 * CSJSplashAd.SplashAdListener callbacks. apply only casts and forwards to dispatch. dispatch
 * wraps the array in OpenOptions, reads the event id, converts the key 0 payload through
 * BridgeHelper into a SplashAdEvent, and calls the matching listener method.
 */
package com.bytedance.sdk.openadsdk.qv.splash.listener;

import runtime.bridge.core.call.param.value.OpenOptions;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.wrapper.splash.BridgeHelper;
import com.bytedance.sdk.openadsdk.api.wrapper.splash.SplashAdEvent;

import java.util.function.Function;

public class SplashAdListenerAdapter implements Function {

    private final CSJSplashAd.SplashAdListener listener;

    public SplashAdListenerAdapter(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object event) {
        // Passing anything other than a SparseArray throws ClassCastException here.
        return dispatch((SparseArray<Object>)event);
    }

    public Object dispatch(SparseArray<Object> event) {
        // With no listener or no message, nothing is read and null is returned, the same result as
        // every handled case.
        if (listener == null || event == null) {
            return null;
        }
        OpenOptions.Values options = (OpenOptions.Values) new OpenOptions(event)
                .build();
        // the event id is stored under -99999987
        switch (options.intValue(-99999987)) {
            // Ids other than these three match no case and are ignored.
            case 111102:
                SplashAdEvent event1 = new SplashAdEvent(BridgeHelper.convert(options.objectValue(0, Object.class)));
                listener.onSplashAdClick(event1);
                break;
            case 111101:
                event1 = new SplashAdEvent(BridgeHelper.convert(options.objectValue(0, Object.class)));
                listener.onSplashAdShow(event1);
                break;
            case 111103:
                event1 = new SplashAdEvent(BridgeHelper.convert(options.objectValue(0, Object.class)));
                // For close, key 1 holds the code written by sendAdClose.
                int closeCode = options.intValue(1);
                listener.onSplashAdClose(event1, closeCode);
                break;
        }
        return null;
    }


}
