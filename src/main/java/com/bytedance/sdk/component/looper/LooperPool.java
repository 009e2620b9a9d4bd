/*
 * Hands out Android handler threads from a single shared instance, reusing pooled LooperHandler
 * objects before starting new HandlerThreads. obtainLooper takes a handler from the ObjectPool or
 * creates one. recycle gives it back, and quits its looper when the pool will not take it. Two
 * shared handlers are created on first request. quitWhenIdle shuts a looper down only once its
 * queue is idle, and until then checks again through a second handler.
 */
package com.bytedance.sdk.component.looper;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.MessageHandler;
import com.string.codec.runtime.StringDecoder;

public class LooperPool {
    private Handler primaryHandler;
    private Handler secondaryHandler;
    private final ObjectPool<LooperHandler> pool = ObjectPool.of(2);

    private LooperPool() {
    }


    public static class InstanceHolder {
        private static final LooperPool instance = new LooperPool();

        public static LooperPool get() {
            return InstanceHolder.instance;
        }
    }


    public static LooperPool getInstance() {
        return InstanceHolder.get();
    }

    public Handler getPrimaryHandler() {
        // The null check is repeated inside the lock so that threads racing here create only one
        // handler; the lock is the class object, which getSecondaryHandler also uses.
        if (primaryHandler == null) {
            synchronized (LooperPool.class) {
                if (primaryHandler == null) {
                    primaryHandler = obtainLooperByName(StringDecoder.decode(new byte[] {},
                            211));
                }
            }
        }
        return primaryHandler;
    }

    public Handler getSecondaryHandler() {
        if (secondaryHandler == null) {
            synchronized (LooperPool.class) {
                if (secondaryHandler == null) {
                    secondaryHandler = obtainLooperByName(StringDecoder.decode(new byte[] {},
                            213));
                }
            }
        }

        return secondaryHandler;
    }


    // Quits the handler's looper once its queue is idle, otherwise checks again a second later.
    private void quitWhenIdle(final Handler handler, final Handler secondaryHandler) {
        if (handler.getLooper().getQueue().isIdle()) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        } else {
            // The recheck is posted to the other handler rather than this one, because a message
            // in this queue would itself keep the queue from being idle.
            secondaryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LooperPool.tryQuit(LooperPool.this, handler, secondaryHandler);
                }
            }, 1000);
        }
    }

    /**
     * The thread is started before the handler is built, since a HandlerThread has no looper until
     * it runs.
     */
    private LooperHandler createThread(MessageHandler.ThreadCallback poolCallback, String poolName) {
        HandlerThread handlerThread = new HandlerThread(poolName);
        handlerThread.start();
        return new LooperHandler(handlerThread, poolCallback);
    }



    public MessageHandler obtainLooper(MessageHandler.ThreadCallback callback, final String name) {
        LooperHandler handler = pool.acquire();
        if (handler != null) {
            handler.setCallback(callback);
            // A reused thread is renamed by a task on its own queue, so the new name takes effect
            // after any work already queued there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(name);
                }
            });
        } else {
            handler = createThread(callback, name);
        }

        return handler;
    }

    public MessageHandler obtainLooperByName(String name) {
        return obtainLooper(null, name);
    }

    /**
     * Returns true for any LooperHandler, whether it went back to the pool or was quit, and false
     * for other MessageHandler types, which are left running.
     */
    public boolean recycle(MessageHandler handler) {
        if (handler instanceof LooperHandler) {
            LooperHandler looperHandler = (LooperHandler) handler;
            if (!pool.release(looperHandler)) {
                looperHandler.quit();
            }
            return true;
        }
        return false;
    }

    public static void tryQuit(LooperPool looperPool, Handler handler, Handler secondaryHandler) {
        looperPool.quitWhenIdle(handler, secondaryHandler);
    }
}
