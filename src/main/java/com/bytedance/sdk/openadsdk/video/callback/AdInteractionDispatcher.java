/*
 * Turns a SparseArray event into a call on a TTNativeExpressAd.AdInteractionListener. The action
 * code sits under key -99999987 and the arguments under keys 0, 1 and 2, matching what
 * AdViewEventSender writes. The result is always null.
 */
package com.bytedance.sdk.openadsdk.video.callback;

import shared.proto.value.core.sparse.impl.OpenOptions;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class AdInteractionDispatcher implements Function {

    private final TTNativeExpressAd.AdInteractionListener listener;

    public AdInteractionDispatcher(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object params) {
        // params must be a SparseArray, or the cast throws ClassCastException.
        return dispatch((SparseArray) params);
    }

    public Object dispatch(SparseArray<Object> params) {
        // With no listener, the event is dropped before it is read.
        if (listener == null) return null;
        OpenOptions.SparseValueSet event = (OpenOptions.SparseValueSet) new OpenOptions(params).build();
        // Codes not listed below match no case, and nothing is called.
        int action = event.intValue(-99999987);
        switch (action) {
            case 151102:
                View showView = event.objectValue(0, View.class);
                int showType = event.intValue(1);
                listener.onAdShow(showView, showType);
                break;
            case 151101:
                View clickView = event.objectValue(0, View.class);
                int clickType = event.intValue(1);
                listener.onAdClicked(clickView, clickType);
                break;
            // 151105 carries no arguments, only the code.
            case 151105:
                listener.onAdDismiss();
                break;
            // For example, sendRenderFail(view, "msg", 3) stores view at key 0, "msg" at 1 and 3
            // at 2 under code 151103, and they arrive here as onRenderFail(view, "msg", 3).
            case 151103:
                View failView = event.objectValue(0, View.class);
                String message = event.stringValue(1);
                int failCode = event.intValue(2);
                listener.onRenderFail(failView, message, failCode);
                break;
            case 151104:
                View successView = event.objectValue(0, View.class);
                float width = event.floatValue(1);
                float height = event.floatValue(2);
                listener.onRenderSuccess(successView, width, height);
                break;
        }
        return null;
    }
}
