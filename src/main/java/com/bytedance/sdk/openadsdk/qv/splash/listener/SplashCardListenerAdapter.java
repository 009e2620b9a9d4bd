/*
 * Maps SparseArray messages from SplashCardDispatcher onto CSJSplashAd.SplashCardListener
 * callbacks. apply casts the message and delegates to dispatch. dispatch reads the event id
 * through OpenOptions and calls the ready, click or close method. Only the ready case converts the
 * key 0 payload via BridgeHelper into a SplashAdEvent.
 */
package com.bytedance.sdk.openadsdk.qv.splash.listener;

import runtime.bridge.core.call.param.value.OpenOptions;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.wrapper.splash.BridgeHelper;
import com.bytedance.sdk.openadsdk.api.wrapper.splash.SplashAdEvent;

import java.util.function.Function;

public class SplashCardListenerAdapter implements Function {

    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardListenerAdapter(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object event) {
        return dispatch((SparseArray)event);
    }

    public Object dispatch(SparseArray<Object> event) {
        // Only a missing listener returns early, and dispatch returns null in every path.
        if (listener == null) {
            return null;
        }
        OpenOptions.Values options = (OpenOptions.Values) new OpenOptions(event)
                .build();
        // the event id is stored under -99999987
        switch (options.intValue(-99999987)) {
            // Unknown ids match no case and are dropped.
            case 121201:
                SplashAdEvent event1 = new SplashAdEvent(BridgeHelper.convert(options.objectValue(0, Object.class)));
                listener.onSplashCardReadyToShow(event1);
                break;
            case 112102:
                listener.onSplashCardClick();
                break;
            case 112103:
                listener.onSplashCardClose();
                break;
        }
        return null;
    }


}
