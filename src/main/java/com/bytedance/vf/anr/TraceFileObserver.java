/*
 * Watches a directory and triggers AnrReporter.report when a matching file finishes being written,
 * then stays quiet for a fixed delay. onEvent clears armed before reporting and starts a
 * ResetThread that sleeps timeout milliseconds and then sets armed back to true. A second matching
 * write within those 5000 ms is therefore ignored.
 */
package com.bytedance.vf.anr;

import protect.strings.codec.core.impl.Decoder;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shield.text.codec.StringDecoder;
import com.bytedance.sdk.component.pool.fallback.ProxyThread;

public class TraceFileObserver extends FileObserver {
    private final int timeout = 5000;
    private volatile boolean armed = true;
    private final AnrReporter reporter;

    public TraceFileObserver(AnrReporter reporter, String rootPath, int mask) {
        super(rootPath, mask);
        // super runs first, so the watcher is built before invalid arguments are rejected.
        if (reporter == null || TextUtils.isEmpty(rootPath)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 173));
        }
        this.reporter = reporter;
    }

    @Override
    public void onEvent(int event, String path) {
        if (armed && event == FileObserver.CLOSE_WRITE && !TextUtils.isEmpty(path) && path.contains(Decoder.decode(new byte[]{}, 120))) {
            if (reporter != null) {
                armed = false;
                // FileObserver gives a path relative to the watched directory, so a decoded prefix
                // is joined to it to form the path that parseTrace opens.
                reporter.report(200, StringDecoder.decode(new byte[]{}, 43).concat(path), 80);
                new ResetThread(timeout).start();
            }
        }
    }

    public final class ResetThread extends ProxyThread {
        private int delayMs;

        public ResetThread(int delayMs) {
            super(Decoder.decode(new byte[]{}, 52));
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            SystemClock.sleep(delayMs);
            armed = true;
        }
    }
}
