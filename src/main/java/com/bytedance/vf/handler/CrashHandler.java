/*
 * Catches uncaught exceptions for the whole process, lets a crash filter decide whether to act,
 * hands accepted crashes to a callback, and then passes the exception on to the handlers it
 * displaced. Its single instance, made lazily by getInstance, installs itself as the default
 * handler in its constructor and keeps the previous default in defaultHandler. lastCrashTime is
 * kept across calls to drop crashes that follow each other closely. Reporting needs setCallback to
 * have been called first, while the chaining in notifyHandlers runs from a finally block.
 */
package com.bytedance.vf.handler;

import android.os.SystemClock;

import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.CrashFilter;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.process.memory.LogHelper;
import com.bytedance.process.memory.StackTraces;
import com.bytedance.sdk.component.utils.LogUtils;
import com.obfstrings.runtime.decoder.StringDecoder;

import textcodec.runtime.support.internal.impl.TextDecoder;

import java.util.HashSet;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Stays null until setCallback; while null, crashes are still filtered and chained but not
     * reported.
     */
    private CrashCallback callback;
    /**
     * The previous default handler, called last after every entry in handlers.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private HashSet<Thread.UncaughtExceptionHandler> handlers = new HashSet<>();
    private static CrashHandler instance;
    /**
     * Uptime in milliseconds of the last crash let through the window; -1 before any.
     */
    private long lastCrashTime = -1;

    /**
     * The first call creates the instance, which also installs it as the default handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {
        registerDefaultHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Crashes within 20 seconds of the previous one are ignored
        long frequency = SystemClock.uptimeMillis() - lastCrashTime;
        // This return comes before the try, so a crash inside the window is neither reported nor
        // passed to the earlier handlers.
        if (frequency < 20000) {
            return;
        }
        // Wall-clock time taken on entry, so the callback gets the crash time rather than the time
        // reporting ran.
        long time = System.currentTimeMillis();
        boolean callbackCrash = false;
        try {
            // Set before filtering, so a crash the filter rejects still starts a new window.
            lastCrashTime = SystemClock.uptimeMillis();
            callbackCrash = shouldHandle(thread, throwable);
            if (!callbackCrash) {
                return;
            }

            AppState appState = AppState.INSTANCE;
            reportCrash(thread, throwable);

            // The callback can still veto through shouldReport; report receives the time captured
            // on entry.
            if (callbackCrash && callback != null) {
                if (callback.shouldReport(throwable)) {
                    callback.report(time, thread, throwable);
                    LogUtils.logInfo(TextDecoder.decode(new byte[] {}, 119),
                            StringDecoder.decode(new byte[] {}, 73).concat(String.valueOf(throwable)));
                }
            }
        } catch (Throwable t) {
            LogHelper.logWarn(t);
        } finally {
            // Runs also on the filter-rejected return and after any caught error, so earlier
            // handlers see every crash that passed the window.
            notifyHandlers(thread, throwable);
        }
    }

    /**
     * Each extra handler runs in HashSet order with its errors swallowed, so one failing handler
     * does not stop the others or the default.
     */
    private void notifyHandlers(Thread thread, Throwable throwable) {
        try {
            for (Thread.UncaughtExceptionHandler h : handlers) {
                try {
                    h.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }
            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable ignored) {
        }
    }

    // Installs this handler as the default one, remembering the handler it replaces
    private void registerDefaultHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipped when this is already the default, so the handler never chains to itself.
        if (current != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = current;
            } else {
                handlers.add(current);
            }
        }
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    /**
     * Defaults to true, so with no filter, or a filter that throws, the crash is handled.
     */
    private boolean shouldHandle(
            Thread thread, Throwable throwable) {
        boolean callbackCrash = true;
        CrashFilter filter = RuntimeState.getEventRegistry().getCrashFilter();

        if (filter != null) {
            try {
                callbackCrash = filter.accept(throwable, thread);
            } catch (Throwable ignored) {
            }
        }
        return callbackCrash;
    }

    private void reportCrash(Thread thread, Throwable throwable) {
        List<Object> handlerList = RuntimeState.getEventRegistry().getHandlers();
        AppState appState = AppState.INSTANCE;
        for (Object handler : handlerList) {
            try {
                StackTraces.stackTraceToString(throwable);
            } catch (Throwable t) {
                LogHelper.logError(t);
            }
        }
    }

}
