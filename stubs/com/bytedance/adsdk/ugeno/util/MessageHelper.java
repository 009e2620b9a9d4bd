// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.MessageHelper: a Handler on a looper that hands
// each message to its callback; only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHelper extends Handler {
    private final MessageCallback callback;

    public MessageHelper(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
            callback.onCallback(msg);
        }
    }

    public interface MessageCallback {
        default void handleMessage(Message msg) { }
        default void onCallback(Message msg) { }
    }
}
