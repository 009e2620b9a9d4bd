/*
 * Polls on a schedule and passes what it finds to AnrReporter.report, stopping once a report is
 * accepted. The constructor records a file's last-modified time, calls RuntimeConfig.update, and
 * schedules on LooperMonitor both resetAction at 4500 ms and this task at 5000 ms. Each run sends
 * code 200 with a decoded data path when a readable file exists, and otherwise sends code 100 with
 * null data.
 */
package com.bytedance.vf.anr;

import protect.strings.codec.core.impl.Decoder;

import com.shield.text.codec.StringDecoder;
import com.bytedance.looper.monitor.LooperMonitor;
import com.bytedance.apm.core.runtime.RuntimeConfig;

import java.io.File;

public class AnrCheckTask implements Runnable {
    /**
     * Latched by run and cleared by resetAction; volatile so each runnable sees the other's write.
     */
    private volatile boolean done = false;
    private final AnrReporter reporter;
    private long traceTime;

    public AnrCheckTask(AnrReporter reporter) {
        this.reporter = reporter;
        this.traceTime = lastTraceModified();
        RuntimeConfig.update(2L);
        // resetAction is already non-null here because field initializers run before the
        // constructor body.
        LooperMonitor.getInstance().schedule(4500L, resetAction);
        LooperMonitor.getInstance().schedule(5000L, this, 40, 5000L);
    }

    private Runnable resetAction = new Runnable() {
        @Override
        public void run() {
            done = false;
        }
    };

    private boolean hasTraceFile() {
        File file = new File(StringDecoder.decode(new byte[]{}, 116));
        if (file != null && file.exists() && file.canRead()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        int msgCode = 100;
        String data = null;
        // check anr trace file first
        if (hasTraceFile()) {
            msgCode = 200;
            data = StringDecoder.decode(new byte[]{}, 42);
        }
        // Only a true result latches done; false leaves the next scheduled run to try again.
        if (reporter.report(msgCode, data, 25)) {
            done = true;
        }
    }

    private long lastTraceModified() {
        final File tracesTxt = new File(Decoder.decode(new byte[]{}, 84));
        if (tracesTxt != null && tracesTxt.exists()) {
            return tracesTxt.lastModified();
        }
        return 0;
    }
}
