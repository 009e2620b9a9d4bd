/*
 * Builds SparseArray events for video playback and hands each one to the dispatcher. The codes
 * match ExpressVideoAdDispatcher: load 152101, error 152102, start 152103, pause 152104, continue
 * 152105, progress 152106 and complete 152107. Each call is fire-and-forget, and the result of
 * apply is ignored.
 */
package com.bytedance.sdk.openadsdk.video.sender;

import shared.util.collection.SparseArrayHelper;
import shared.proto.value.core.sparse.impl.Analytics;

import android.util.SparseArray;

import java.util.function.Function;

public class VideoEventSender {

    private final Function<SparseArray<Object>, Object> dispatcher;

    public VideoEventSender(Function<SparseArray<Object>, Object> dispatcher) {
        // Falls back to Analytics.closeView when no dispatcher is given.
        this.dispatcher = dispatcher == null ? Analytics.closeView : dispatcher;
    }

    /**
     * Events without arguments pass the code, the keys -99999987 and -99999985, and Void.class to
     * SparseArrayHelper.putSparseEntries rather than putting the entries one by one.
     */
    public void sendVideoComplete() { SparseArray<Object> params = new SparseArray<>(2); SparseArrayHelper.putSparseEntries(152107, params, -99999987, -99999985, Void.class); dispatcher.apply(params); }

    public void sendVideoPause() { SparseArray<Object> params = new SparseArray<>(2); SparseArrayHelper.putSparseEntries(152104, params, -99999987, -99999985, Void.class); dispatcher.apply(params); }

    public void sendVideoContinue() { SparseArray<Object> params = new SparseArray<>(2); SparseArrayHelper.putSparseEntries(152105, params, -99999987, -99999985, Void.class); dispatcher.apply(params); }

    public void sendVideoStart() { SparseArray<Object> params = new SparseArray<>(2); SparseArrayHelper.putSparseEntries(152103, params, -99999987, -99999985, Void.class); dispatcher.apply(params); }

    public void sendVideoLoad() { SparseArray<Object> params = new SparseArray<>(2); SparseArrayHelper.putSparseEntries(152101, params, -99999987, -99999985, Void.class); dispatcher.apply(params); }

    public void sendVideoError(int errorType, int errorCode) { SparseArray<Object> params = new SparseArray<>(4); params.put(0, Integer.valueOf(errorType)); params.put(1, Integer.valueOf(errorCode)); params.put(-99999987, 152102); params.put(-99999985, Void.class); dispatcher.apply(params); }

    /**
     * current and total are boxed as Long, so the reader must use long getters for keys 0 and 1.
     */
    public void sendProgress(long current, long total) { SparseArray<Object> params = new SparseArray<>(4); params.put(0, Long.valueOf(current)); params.put(1, Long.valueOf(total)); params.put(-99999987, 152106); params.put(-99999985, Void.class); dispatcher.apply(params); }
}
