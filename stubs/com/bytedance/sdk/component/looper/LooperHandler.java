// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.looper.LooperHandler: a MessageHandler on its own
// HandlerThread, which the looper pool hands out again with another callback; only the members its callers use.
package com.bytedance.sdk.component.looper;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.MessageHandler;

public class LooperHandler extends MessageHandler {
    private final HandlerThread thread;

    public LooperHandler(HandlerThread thread, MessageHandler.ThreadCallback callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    public void quit() { thread.quit(); }
    public void setCallback(MessageHandler.ThreadCallback callback) { this.callback = callback; }
}
