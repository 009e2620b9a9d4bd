/*
 * Runs a HandlerThread whose only addition is an optional listener, which is called on this thread
 * once its Looper is prepared.
 */
package com.bytedance.sdk.component.dispatch.handler;

import android.os.HandlerThread;

import com.codec.support.text.StringDecoder;

/**
 * 在 Looper 就绪时通知回调的处理线程。
 */
public class DispatchThread extends HandlerThread {
    private LooperCallback listener;

    public DispatchThread() {
        super(StringDecoder.decode(new byte[]{}, 131));
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        LooperCallback listener = this.listener;
        if (listener != null) {
            listener.onLooperReady();
        }
    }

    public void setListener(LooperCallback listener) {
        this.listener = listener;
    }
}
