/*
 * Keeps a static map from a string id to a RemoteCallbackList of AdEventCallback binders, and
 * passes events arriving through this AIDL stub to those binders. register adds a callback under
 * an id. unregister removes the id's whole list and releases every callback in it. dispatchEvent
 * goes through the synchronized notifyCallbacks, which either releases the id's list or, for each
 * callback, calls the one method whose fixed tag string equals the incoming tag. The map is
 * static, so every instance shares it, including ones built with the public constructor rather
 * than getInstance.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import ad.text.format.StringBuilderDecoder.TextHelper;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.textcodec.util.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdEventCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.client.ClientCallback;
import ad.text.codec.strings.impl.Decoder;

import java.util.Map;

public class RemoteCallbackRegistry2 extends AidlStub {
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile RemoteCallbackRegistry2 instance = null;
    private static Map<String, RemoteCallbackList<AdEventCallback>>
            callbacks = TextHelper.newSyncMap();

    public RemoteCallbackRegistry2() {
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two racing
     * threads from both constructing one.
     */
    public static RemoteCallbackRegistry2 getInstance() {
        if (instance == null) {
            synchronized (RemoteCallbackRegistry2.class) {
                if (instance == null) {
                    instance = new RemoteCallbackRegistry2();
                }
            }
        }

        return instance;
    }

    @Override
    public void register(String id, AdEventCallback adEventCallback) throws RemoteException {
        // The first registration for an id creates a list, and later ones add to that same list,
        // so one id can hold several callbacks.
        RemoteCallbackList<AdEventCallback>
                callbackList = callbacks.get(id);
        if (callbackList == null) {
            callbackList = new RemoteCallbackList<>();
        }

        callbackList.register(adEventCallback);
        // Storing the list is needed only for a new one, because an existing list is already the
        // object held in the map.
        callbacks.put(id, callbackList);
        LogUtils.d(StringDecoder.decode(new byte[]{}, 13), Decoder.decode(new byte[]{}, 144) + id);
        LogUtils.d(Decoder.decode(new byte[]{}, 66), Decoder.decode(new byte[]{}, 19) + callbacks.size());
    }

    @Override
    public void unregister(String id, AdEventCallback callback) throws RemoteException {
        if (callbacks == null) {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 30), Decoder.decode(new byte[]{}, 244) + id);
            return;
        }

        // remove rather than get, so all callbacks under the id go together, whichever callback
        // argument is passed.
        RemoteCallbackList<AdEventCallback> callbackList =
                callbacks.remove(id);
        if (callbackList == null) {
            LogUtils.d(Decoder.decode(new byte[]{}, 100), Decoder.decode(new byte[]{}, 18) + id);
            return;
        }

        releaseCallbacks(callbackList);
        LogUtils.d(Decoder.decode(new byte[]{}, 10), Decoder.decode(new byte[]{}, 136) + id);
        LogUtils.d(Decoder.decode(new byte[]{}, 227), Decoder.decode(new byte[]{}, 164) + callbacks.size());
    }

    @Override
    public void dispatchEvent(String id, String tag, long timeStamp, long breakTime,
                              String extra1, String extra2) throws RemoteException {
        // Every dispatch goes through the synchronized notifyCallbacks, so dispatches on one
        // instance never overlap.
        notifyCallbacks(id, tag, timeStamp, breakTime, extra1, extra2);
    }

    /**
     * A null list is allowed here, because callbacks.remove returns null for an id that was never
     * registered.
     */
    private void releaseCallbacks(RemoteCallbackList<AdEventCallback> callbackList) {
        if (callbackList == null) {
            return;
        }

        try {
            int N = callbackList.beginBroadcast();
            for(int i = 0; i < N; i++) {
                // The try is per item, so a failed ClientCallback cast or release on one item
                // still lets the rest be released.
                try {
                    AdEventCallback callback = callbackList.getBroadcastItem(i);
                    if (callback != null) {
                        ((ClientCallback) callback).release();
                    }
                } catch (Throwable th) {
                    LogUtils.e(Decoder.decode(new byte[]{}, 181), Decoder.decode(new byte[]{}, 5), th);
                }
            }

            callbackList.finishBroadcast();
            // kill follows finishBroadcast, because a broadcast must be closed before the list is
            // shut down.
            callbackList.kill();
        } catch (Throwable th) {
            // If beginBroadcast itself throws, finishBroadcast and kill are skipped and only the
            // error is logged.
            LogUtils.e(Decoder.decode(new byte[]{}, 21), Decoder.decode(new byte[]{}, 242), th);
        }
    }

    /**
     * Synchronized because a RemoteCallbackList allows only one open broadcast at a time.
     */
    private synchronized void notifyCallbacks(String id, String tag, long timeStamp, long breakTime,
                                              String extra1, String extra2) {
        try {
            if (callbacks == null) {
                return;
            }

            // This tag releases and drops every callback registered for the id.
            if (StringDecoder.decode(new byte[]{}, 160).equals(tag)) {
                releaseCallbacks(callbacks.remove(id));
                LogUtils.d(Decoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 18) + id);
                LogUtils.d(Decoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 109) + callbacks.size());
                return;
            }

            // An id with no list makes any other tag a no-op.
            RemoteCallbackList<AdEventCallback> remoteCallback = callbacks.get(id);
            if (remoteCallback == null) {
                return;
            }

            AdEventCallback callback = null;
            int i = 0;
            // N is fixed by beginBroadcast, so the loop covers the callbacks registered when the
            // broadcast opened.
            for( int N = remoteCallback.beginBroadcast(); i < N; i++) {
                try {
                    callback = remoteCallback.getBroadcastItem(i);

                    if (callback == null) {
                        continue;
                    }

                    // Each tag test calls one method and moves to the next callback, so a tag
                    // matching none of them, or a null tag, calls nothing.
                    if (StringDecoder.decode(new byte[]{}, 113).equals(tag)) {
                        callback.onEvent();

                        continue;
                    }

                    if (StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
                        callback.onEvent(timeStamp, breakTime, extra1, extra2);

                        continue;
                    }

                    // A match sends all four values to onStats.
                    if (Decoder.decode(new byte[]{109, 102, 101, 120, 48, 54, 122, 56, 103, 107, 89, 72, 68,
                            50, 50, 86, 113, 74, 71, 87, 90, 81, 61, 61, 10}, 35).equals(tag)) {
                        callback.onStats(timeStamp, breakTime, extra1, extra2);

                        continue;
                    }

                    // A match sends all four values to onLog.
                    if (Decoder.decode(new byte[]{98, 119, 70, 72, 74, 86, 111, 75, 100, 76, 68, 120, 43,
                            89, 49, 49, 86, 72, 74, 49, 104, 103, 61, 61, 10}, 144).equals(tag)) {
                        callback.onLog(timeStamp, breakTime, extra1, extra2);

                        continue;
                    }

                    // A match calls the three-argument onEvent, which drops breakTime.
                    if (StringDecoder.decode(new byte[]{-27, -117, -51, -81, -48, -128, -2, 58, 123, 115, 7,
                            -9, -47, -14, -29, 28, -7, 5}, 157).equals(tag)) {
                        callback.onEvent(timeStamp, extra1, extra2);

                        continue;
                    }

                    // A match passes only the two extra strings.
                    if (Decoder.decode(new byte[]{}, 84).equals(tag)) {
                        callback.onEvent(extra1, extra2);

                        continue;
                    }

                } catch (Throwable th) {
                    // A RemoteException from a dead process or any other failure is logged with
                    // the tag, and the loop goes on to the next callback.
                    LogUtils.e(StringDecoder.decode(new byte[]{}, 121), StringDecoder
                            .decode(new byte[]{}, 230) + tag + StringDecoder.decode(new byte[]{}, 99), th);
                }
            }

            // Reached whenever beginBroadcast succeeds, because the per-callback catch keeps loop
            // errors from skipping it.
            remoteCallback.finishBroadcast();
        } catch (Throwable th) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 200), Decoder
                    .decode(new byte[]{}, 178) + tag + StringDecoder.decode(new byte[]{}, 227), th);
        }
    }
}
