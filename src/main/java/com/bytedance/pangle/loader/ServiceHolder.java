/*
 * Gets an object lazily by calling a static method on a class loaded by name, and keeps both the
 * class and the object in static fields. getInstance uses a double-checked null test under the
 * class lock. If the object is still null off the main thread, it posts a retry to the main
 * looper. It then waits up to five seconds on a local lock, which the posted task notifies. The
 * posted task stores its result through setInstance and reads the class through getTargetClass.
 */
package com.bytedance.pangle.loader;

import ad.text.strings.StringDecoder.StringDecoder.Decoder;

import android.os.Handler;
import android.os.Looper;

import com.shared.strings.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

public class ServiceHolder {
    /**
     * Stays null until a lookup succeeds, so every getInstance call repeats the lookup while it is
     * null.
     */
    private static Object instance = null;
    private static Class targetClass = null;

    public static Class getTargetClass() {
        return targetClass;
    }

    public static Object setInstance(Object obj) {
        instance = obj;
        return obj;
    }

    public static final Object getInstance() {
        if (instance == null) {
            try {
                synchronized (ServiceHolder.class) {
                    if (instance == null) {
                        // The class is loaded once and kept even when the static call returns
                        // null, so later retries only repeat the invoke. If forName throws, it
                        // stays null and is loaded again next time.
                        if (targetClass == null) {
                            targetClass = Class.forName(StringDecoder.decode(new byte[]{}, 136));
                        }
                        instance = MethodUtils.invokeStaticMethod(targetClass, Decoder.decode(new byte[]{}, 186));
                    }
                    // Off the main thread: retry the lookup on the main thread and wait up to five seconds for it.
                    if (instance == null && Looper.myLooper() != Looper.getMainLooper()) {
                        final Object lock = new Object();
                        // setInstance and getTargetClass take no class lock, so this task can run
                        // on the main thread while the caller still holds ServiceHolder.class.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    try {
                                        ServiceHolder.setInstance(MethodUtils.invokeStaticMethod(ServiceHolder.getTargetClass(), Decoder.decode(new byte[]{}, 44)));
                                    } catch (Exception e) {
                                        ZeusLogger.errReport(Decoder.decode(new byte[]{}, 44), Decoder.decode(new byte[]{}, 205), e);
                                    }
                                } finally {
                                    // The notify sits in finally so the waiting thread wakes even
                                    // when the invoke throws.
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        // Skips the wait when the posted task has already stored an object. If the
                        // task notified earlier but found nothing, the wait below runs for the
                        // full timeout.
                        if (instance == null) {
                            synchronized (lock) {
                                try {
                                    // wait releases the lock until it is notified or 5000 ms pass.
                                    // The object returned afterwards may still be null.
                                    lock.wait(5000L);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 116), Decoder.decode(new byte[]{}, 97), e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is logged and swallowed, and the method returns whatever the field
                // holds, possibly null.
                ZeusLogger.errReport(Decoder.decode(new byte[]{}, 165), Decoder.decode(new byte[]{}, 76), e);
            }
        }
        return instance;
    }
}
