/*
 * Supplies one shared Android Handler through a lazily built process-wide HandlerManager. The
 * first getInstance call picks what backs it: a Looper from the context's cache policy if one is
 * set, otherwise a newly started HandlerThread. getHandler builds the Handler against that looper
 * on first use. If there is no external looper and the thread is missing or dead, getHandler
 * starts a replacement and rebinds the Handler.
 */
package com.bytedance.sdk.component.network.session.handler;

import strings.text.codec.cipher.decode.TextDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.strings.text.codec.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class HandlerManager {
    /**
     * Null whenever an external looper was supplied. It is volatile so the unlocked checks in
     * getHandler see a thread that another caller started.
     */
    private volatile HandlerThread handlerThread = null;
    private volatile Handler handler = null;
    private Looper looper = null;
    private static volatile HandlerManager instance = null;
    /**
     * Static, so every caller shares one value; getTimeoutMillis puts 3000 back whenever it has
     * become zero or negative.
     */
    private static int timeoutMillis = 3_000;

    private HandlerManager(RequestContext context) {
        // Prefer a looper supplied by the configuration over a dedicated thread
        if (context != null && context.getCachePolicy() != null && context.getCachePolicy().getLooper() != null) {
            looper = context.getCachePolicy().getLooper();
            return;
        }
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, 102), 10);
        handlerThread.start();
    }

    /**
     * Double-checked locking on the class: only the context passed on the very first call is used,
     * and contexts passed later are ignored.
     */
    public static HandlerManager getInstance(RequestContext context) {
        if (instance == null) {
            synchronized (HandlerManager.class) {
                if (instance == null) {
                    instance = new HandlerManager(context);
                }
            }
        }
        return instance;
    }

    public int getTimeoutMillis() {
        if (timeoutMillis <= 0) {
            timeoutMillis = 3_000;
        }
        return timeoutMillis;
    }

    public Handler getHandler() {
        if (this.looper != null) {
            if (this.handler == null) {
                synchronized (HandlerManager.class) {
                    if (this.handler == null) {
                        this.handler = new Handler(this.looper);
                    }
                }
            }
        } else if (handlerThread != null && handlerThread.isAlive()) {
            if (this.handler == null) {
                synchronized (HandlerManager.class) {
                    if (this.handler == null) {
                        this.handler = new Handler(this.handlerThread.getLooper());
                    }
                }
            }
        } else {
            // The worker thread is missing or has died: start a new one
            synchronized (HandlerManager.class) {
                // Rechecked under the lock so that two callers who both saw a dead thread start
                // only one replacement. The Handler is rebuilt because the old one is bound to the
                // dead thread's looper.
                if (handlerThread == null || !handlerThread.isAlive()) {
                    handlerThread =
                            new HandlerThread(TextDecoder.decode(new byte[] {}, 208), -1);
                    handlerThread.start();
                    // HandlerThread.getLooper blocks until the new thread has prepared its looper,
                    // so the Handler is never built against a null looper.
                    this.handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return this.handler;
    }

}
