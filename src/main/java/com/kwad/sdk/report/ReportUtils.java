/*
 * Shared helpers for reporting. A one-thread executor runs ReportTask jobs one at a time, in
 * submission order. The class also provides a null-safe list emptiness check, tagged logging
 * through Logger2, the rounding used for rate inversion, and close and disconnect calls that
 * swallow errors.
 */
package com.kwad.sdk.report;

import guard.log.impl.core.output.Logger2;
import guard.text.builder.core.StringBuilderHelper;
import guard.text.decode.core.strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * With one core thread, one maximum thread and an unbounded queue, tasks never run in parallel
     * and are never rejected. This is why rule matching, and the filter state it caches, stay on
     * one thread.
     */
    private static final ExecutorService executor =
            new ThreadPoolExecutor(
                    1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(), new ThreadFactory() {
                @Override
                public final Thread newThread(Runnable runnable) {
                    // The new thread joins the creating thread's group. Its name is a fixed prefix
                    // plus a counter that starts at 1 and increases with each thread created.
                    final ThreadGroup group = Thread.currentThread().getThreadGroup();
                    final java.lang.StringBuilder builder =
                            new java.lang.StringBuilder(StringDecoder.decode(new byte[]{}, 188));
                    builder.append(getThreadCounter().getAndIncrement());
                    final String name =
                            builder.toString();
                    // A stack size of 0 tells the runtime to use its default stack size.
                    final Thread thread = new Thread(group, runnable, name, 0L);
                    // A new Thread inherits daemon status from its creator, so it is reset to make
                    // the worker non-daemon either way.
                    if (thread.isDaemon()) {
                        thread.setDaemon(false);
                    }
                    return thread;
                }
            });

    /**
     * A null list counts as empty, which is how ReportManager treats absent config arrays as no
     * restriction.
     */
    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(ReportTask task) {
        executor.execute(task);
    }

    public static void onError() {
    }

    public static void onDebug() {
    }

    /**
     * The tag gets a fixed prefix and the message a fixed suffix before both go to Logger2.
     */
    public static void logTagged(String tag, String message) {
        Logger2.instance.log(addPrefix(tag), appendSuffix(message));
    }

    private static String addPrefix(String s) {
        final java.lang.StringBuilder sb = new java.lang.StringBuilder(StringDecoder.decode(new byte[]{}, 40));
        sb.append(s);
        return sb.toString();
    }

    private static String appendSuffix(String s) {
        return StringBuilderHelper.builderOf(s)
                .append(StringDecoder.decode(new byte[]{}, 180))
                .append(getEmptySuffix())
                .toString();
    }

    private static String getEmptySuffix() {
        // Returns an empty string, so this part adds nothing to the suffix.
        return "";
    }

    public static double invertRate(double rate) {
        // Going through Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1
        // and not its long binary expansion.
        final BigDecimal decimalOne = new BigDecimal(Double.toString(1.0));
        final BigDecimal decimalRate = new BigDecimal(Double.toString(rate));
        // The quotient is rounded to a whole number, half up. For example, 0.3 gives 3.33 and
        // rounds to 3, while 0.4 gives 2.5 and rounds to 3. A rate of 0 makes BigDecimal throw
        // ArithmeticException.
        return decimalOne.divide(decimalRate, 0, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A null argument is skipped, and any Throwable raised by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Connections that are not HTTP, and null, fail the instanceof check and are left alone.
     */
    public static void disconnectQuietly(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                final HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                httpURLConnection.disconnect();
            }
        } catch (Throwable ignored) {
        }
    }
}
