/*
 * Hooks the main Looper's message logging to time each message dispatch and to run tasks at set
 * delays within it. The installed Printer sends lines with one prefix to notifyPrimary, which
 * marks the dispatch start and posts message 0. Lines with another prefix go to notifySecondary,
 * which posts message 1, and both messages reach the handler on HandlerHolder's background thread.
 * handleMessage walks delayedTasks in key order, posting message 2 for each next delay measured
 * from the start time. The previous printer keeps receiving every line.
 */
package com.bytedance.looper.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import com.bytedance.process.memory.LogHelper;
import com.obfuscation.strings.codec.StringCodec;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor implements Handler.Callback {
    private static Printer originalPrinter;
    private static final Printer loggingPrinter = new Printer() {
        @Override
        public void println(String str) {
            if (str == null) {
                return;
            }
            if (str.startsWith(StringCodec.decode(new byte[]{}, 194))) {
                LooperMonitor.getInstance().notifyPrimary(str);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, 174))) {
                LooperMonitor.getInstance().notifySecondary(str);
            }
            // Forwarding is skipped when the previous printer is this one, which would otherwise
            // recurse.
            if (LooperMonitor.getOriginalPrinter() != null && LooperMonitor.getOriginalPrinter() != LooperMonitor.getLoggingPrinter()) {
                LooperMonitor.getOriginalPrinter().println(str);
            }
        }
    };
    private static LooperMonitor instance;
    private long dispatchStartTime;
    private Handler handler;
    private long lastCommandTime;
    /**
     * Index into delayedTasks of the next delay to run during the current dispatch.
     */
    private int nextIndex = 0;
    // tasks keyed by their delay in ms after dispatch start; Integer.MAX_VALUE runs when the dispatch ends
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();
    private final List<Printer> primaryPrinters = new LinkedList();
    private final List<Printer> secondaryPrinters = new LinkedList();
    private boolean installed = false;
    private boolean started;

    private LooperMonitor() {
        HandlerThread thread = HandlerHolder.getThread();
        // Building the instance installs the hook, so the first getInstance call replaces the main
        // Looper's printer.
        handler = new Handler(thread.getLooper(), this);
        install();
    }

    private Printer getMainLooperPrinter() {
        Printer printer = null;
        try {
            // Reads the main Looper's current logging Printer by reflection. On failure null is
            // kept, so no previous printer receives lines.
            Field field = Class.forName(StringCodec.decode(new byte[]{}, 103)).getDeclaredField(StringCodec.decode(new byte[]{}, 164));
            field.setAccessible(true);
            printer = (Printer) field.get(Looper.getMainLooper());
            return printer;
        } catch (Exception e) {
            LogHelper.logError(e);
            return printer;
        }
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    public static Printer getLoggingPrinter() {
        return loggingPrinter;
    }

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    // what: 0 = dispatch started, 1 = dispatch finished, 2 = next delay reached
    @Override
    public boolean handleMessage(Message message) {
        try {
            // If a newer dispatch start is queued, this message is dropped so that tasks follow
            // the latest dispatch.
            if (handler.hasMessages(0)) {
                return true;
            }
            switch (message.what) {
                case 0:
                    nextIndex = 0;
                    // Tasks keyed 0 run as soon as the start is handled.
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                        SparseArray<List<Runnable>> tasks = delayedTasks;
                        runAll(tasks.valueAt(0));
                        nextIndex++;
                    }
                    break;
                case 1:
                    // The end cancels any pending delay, so only tasks whose delay passed before
                    // the dispatch finished have run.
                    handler.removeMessages(2);
                    if (delayedTasks.size() != 0) {
                        SparseArray<List<Runnable>> tasks = delayedTasks;
                        if (tasks.keyAt(tasks.size() - 1) == Integer.MAX_VALUE) {
                            runAll(delayedTasks.get(Integer.MAX_VALUE));
                        }
                    }
                    return true;
                case 2:
                    SparseArray<List<Runnable>> pending = delayedTasks;
                    runAll(pending.valueAt(nextIndex));
                    nextIndex++;
                    break;
                default:
                    break;
            }
            if (nextIndex >= delayedTasks.size()) {
                return true;
            }
            // Example: with keys 0, 100, 500 and MAX_VALUE and a start at 1000 ms, the 0 tasks run
            // and message 2 is posted for 1100, then for 1500. If the dispatch ends at 1300, the
            // 500 tasks never run and the MAX_VALUE tasks do.
            long delay = delayedTasks.keyAt(nextIndex);
            if (delay != 2147483647L) {
                // dispatchStartTime comes from SystemClock.uptimeMillis, the same clock that
                // sendEmptyMessageAtTime uses.
                handler.sendEmptyMessageAtTime(2, dispatchStartTime + delay);
                return true;
            }
            return true;
        } catch (Throwable th) {
            // errors from scheduled tasks are ignored
            return true;
        }
    }

    public void install() {
        if (this.installed) {
            return;
        }
        this.installed = true;
        originalPrinter = getMainLooperPrinter();
        // Avoids storing the hook as its own predecessor when it is already installed.
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    public void notifySecondary(String str) {
        this.lastCommandTime = SystemClock.uptimeMillis();
        try {
            // Cancels the pending delay here as well, before message 1 is handled on the
            // background thread.
            handler.removeMessages(2);
            dispatch(secondaryPrinters, str);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            LogHelper.logError(e);
        }
    }

    public void schedule(long time, Runnable runnable) {
        schedule(time, runnable, 1, 0L);
    }

    /**
     * Adds the runnable times times, at keys time, time+interval and so on; for example (100, r,
     * 3, 50) gives keys 100, 150 and 200. Negative times are ignored, and the long key is cast to
     * int.
     */
    public void schedule(long time, Runnable runnable, int times, long interval) {
        if (time < 0) {
            return;
        }
        for (int i = 0; i < times; i++) {
            List<Runnable> runs = this.delayedTasks.get((int) time);
            if (runs == null) {
                // Creating a list is locked and rechecked so that concurrent callers share one
                // list per key.
                synchronized (this.delayedTasks) {
                    runs = this.delayedTasks.get((int) time);
                    if (runs == null) {
                        runs = new LinkedList();
                        this.delayedTasks.put((int) time, runs);
                    }
                }
            }
            runs.add(runnable);
            time += interval;
        }
    }

    public void notifyPrimary(String str) {
        if (!this.started) {
            // Runs once, on the first dispatch seen.
            LooperStartListener.onLooperStarted(32L);
            this.started = true;
        }
        this.dispatchStartTime = SystemClock.uptimeMillis();
        try {
            dispatch(this.primaryPrinters, str);
            this.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            LogHelper.logWarn(e);
        }
    }

    private static void runAll(List<? extends Runnable> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            // An exception stops the remaining runnables in this list and is logged as a warning.
            for (Runnable runnable : list) {
                runnable.run();
            }
        } catch (Exception e) {
            LogHelper.logWarn(e);
        }
    }

    private synchronized void dispatch(List<? extends Printer> list, String str) {
        if (list != null && !list.isEmpty()) {
            try {
                for (Printer printer : list) {
                    printer.println(str);
                }
            } catch (Exception e) {
                LogHelper.logWarn(e);
            }
        }
    }
}
