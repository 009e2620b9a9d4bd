/*
 * Lazily creates one shared background HandlerThread and a Handler bound to its Looper.
 * Double-checked locking on volatile fields makes concurrent first callers build them only once.
 */
package com.bytedance.looper.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.obfuscation.strings.codec.StringCodec;

public class HandlerHolder {
    private static volatile Handler workHandler;
    private static volatile Handler handler = null;
    private static volatile HandlerThread thread = null;

    public static Handler getHandler() {
        if (handler == null) {
            getThread();
        }
        return handler;
    }

    public static HandlerThread getThread() {
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    thread = new HandlerThread(StringCodec.decode(new byte[]{}, 9));
                    thread.start();
                    // The thread is started before its Looper is read, and handler is assigned
                    // last, so a non-null handler means both fields are ready.
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return thread;
    }
}
