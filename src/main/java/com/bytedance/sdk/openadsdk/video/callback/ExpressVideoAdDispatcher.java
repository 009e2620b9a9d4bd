/*
 * Routes video playback events in a SparseArray to a TTNativeExpressAd.ExpressVideoAdListener,
 * choosing the callback by the code under key -99999987, from 152101 to 152108. Most codes carry
 * no arguments. Error and progress events read theirs from keys 0 and 1, as VideoEventSender
 * writes them, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.video.callback;

import shared.proto.value.core.sparse.impl.OpenOptions;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

public class ExpressVideoAdDispatcher implements Function {

    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private final ValueSet values;

    public ExpressVideoAdDispatcher(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.values = OpenOptions.DEFAULT_VALUES;
    }

    @Override
    public Object apply(Object params) {
        return dispatch((SparseArray) params);
    }

    public Object dispatch(SparseArray<Object> params) {
        // A null listener means the event is ignored.
        if (listener == null) return null;
        OpenOptions.SparseValueSet event = (OpenOptions.SparseValueSet) new OpenOptions(params).build();
        int action = event.intValue(-99999987);
        // Unknown codes fall through the switch without calling the listener.
        switch (action) {
            case 152101:
                listener.onVideoLoad();
                break;
            // For example, sendVideoError(2, 7) arrives as onVideoError(2, 7), with the type at
            // key 0 and the code at key 1.
            case 152102:
                int errorType = event.intValue(0);
                int errorCode = event.intValue(1);
                listener.onVideoError(errorType, errorCode);
                break;
            case 152103:
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                listener.onVideoAdPaused();
                break;
            case 152105:
                listener.onVideoAdContinuePlay();
                break;
            case 152106:
                // Both values are read as longs, matching the Long.valueOf boxing in sendProgress.
                long currentTime = event.longValue(0);
                long totalTime = event.longValue(1);
                listener.onProgressUpdate(currentTime, totalTime);
                break;
            case 152107:
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
        }
        return null;
    }
}
