/*
 * Binder stub that receives callbacks from another process and replays each one on the main thread
 * against a locally held EventTracker. Every notify method posts a Runnable to a main-looper
 * Handler, and the Runnable reads the listener only when it runs. After release() clears the
 * listener and handler, runnables already queued find a null listener and do nothing, while later
 * calls get a newly created handler from getHandler and likewise reach no listener. Each notify
 * method maps to exactly one EventTracker method, and notifyExtraEvent maps to sendEvent121101.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.client;

import protect.runtime.strings.decoding.internal.StringDecoder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.guard.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.analytics.event.EventTracker;
import com.bytedance.sdk.openadsdk.core.ServiceBinder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;

/** Forwards remote callbacks to the listener on the main thread. */
public class MainThreadCallbackStub extends ServiceBinder.Stub {
    /**
     * Set once in the constructor and cleared only by release; null means events are dropped.
     */
    private EventTracker listener;
    /**
     * Bound to the main looper, so every posted Runnable runs on the main thread.
     */
    private Handler mainHandler;

    public MainThreadCallbackStub(EventTracker eventTracker) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = eventTracker;
    }

    /**
     * Recreates the main-looper handler when release has nulled it, so a notify call after release
     * does not throw on a null handler.
     */
    private Handler getHandler() {
        Handler handler = this.mainHandler;
        if (handler == null) {
            Handler newHandler = new Handler(Looper.getMainLooper());
            this.mainHandler = newHandler;
            return newHandler;
        }
        return handler;
    }

    /**
     * Clears both fields; a new handler is made lazily, but the listener is never restored.
     */
    private void clearListener() {
        this.listener = null;
        this.mainHandler = null;
    }

    /**
     * Static accessor used by the anonymous runnables to read the listener at run time rather than
     * capturing it when posting.
     */
    public static EventTracker getListener(MainThreadCallbackStub mainThreadCallbackStub) {
        return mainThreadCallbackStub.listener;
    }

    @Override
    public void notifyEvent121102() throws RemoteException {
        // Binder calls arrive on a binder thread; posting moves the listener call onto the main
        // thread and returns to the caller at once.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121102();
                }
            }
        });
    }

    @Override
    public void notifyEventWithBundle(final boolean result, final int code, final Bundle extras) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    // The Bundle callback needs SDK version 4400 or later.
                    if (SdkConstants.sdkVersion >= 4400) {
                        try {
                            listener.sendEventWithBundle(result, code, extras);
                            return;
                        } catch (AbstractMethodError e) {
                            Logger.warn(StringDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 36));
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void notifyEventWithValues(final boolean result, final int code, final String message, final int extraCode, final String extraMessage) throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    // Strings and codes are passed through unchanged, so null messages reach the
                    // listener as null.
                    listener.sendEventWithValues(result, code, message, extraCode, extraMessage);
                }
            }
        });
    }

    @Override
    public void notifyEvent121104() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121104();
                }
            }
        });
    }

    @Override
    public void notifyEvent121105() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121105();
                }
            }
        });
    }

    @Override
    public void notifyEvent121103() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121103();
                }
            }
        });
    }

    @Override
    public void notifyExtraEvent() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121101();
                }
            }
        });
    }

    @Override
    public void release() throws RemoteException {
        // Does not remove runnables already posted; they still run but see a null listener.
        clearListener();
    }

    @Override
    public void notifyEvent121108() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                EventTracker listener = MainThreadCallbackStub.getListener(MainThreadCallbackStub.this);
                if (listener != null) {
                    listener.sendEvent121108();
                }
            }
        });
    }
}
