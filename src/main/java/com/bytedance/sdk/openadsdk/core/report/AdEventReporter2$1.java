/*
 * Receives the outcomes of an ActivityLifecycleWatcher registration made by
 * AdEventReporter2.reportEvent and turns each into a background report. onReady, onMessage and
 * onFlag each queue a task through postReport. onReady and onFlag may also hand the ad to
 * AdActionHandler through reportIfNeeded and write a boolean to the shared cache, and onReady also
 * logs the time since startTime. The reported field is set only by onFlag, and once it is true it
 * blocks later handling.
 */
package com.bytedance.sdk.openadsdk.core.report;

import cipher.text.codec.runtime.strings.StringDecoder;

import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.openadsdk.core.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;

public class AdEventReporter2$1 implements ActivityLifecycleWatcher.ActivityCallback {
    public final boolean isReplay;
    public final AdInfo2 info;
    public final String eventName;
    public final long startTime;
    public final AdEventReporter2 this0;
    private boolean reported;

    public AdEventReporter2$1(AdEventReporter2 reporter, boolean isReplay, String eventName, AdInfo2 info, long startTime) {
        this.this0 = reporter;
        this.isReplay = isReplay;
        this.eventName = eventName;
        this.info = info;
        this.startTime = startTime;
    }

    {
        // Field initializers run before the constructor body, so every instance starts unreported.
        this.reported = false;
    }

    @Override
    public void onReady() {
        postReport(false, StringDecoder.decode(new byte[0], 176));
        if (!this.isReplay) {
            reportIfNeeded(this.eventName);
        }
        CacheHolder.getStore().putBoolean(StringDecoder.decode(new byte[0], 207), true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - this.startTime;
        AdEventReporter.reportLongTimed(this.info, this.eventName, com.text.codec.runtime.StringDecoder.decode(new byte[0], 123), duration);
    }

    @Override
    public void onMessage(String str) {
        postReport(false, str);
    }

    @Override
    public void onFlag(boolean interactionHappened) {
        // This is set before postReport and reportIfNeeded, so a true flag both marks the report
        // and suppresses the handler call.
        this.reported = interactionHappened;
        postReport(interactionHappened, com.text.codec.runtime.StringDecoder.decode(new byte[0], 46));
        if (!this.reported && !this.isReplay) {
            reportIfNeeded(this.eventName);
        }
        CacheHolder.getStore().putBoolean(com.text.codec.runtime.StringDecoder.decode(new byte[0], 86), false);
    }

    private void reportIfNeeded(String match) {
        if (this.info == null || this.reported) {
            return;
        }
        boolean skip = this.info.shouldSkip();
        AdItem ad = this.info.getAdItem();
        if (ad == null) {
            return;
        }
        if (ad.isLoaded()) {
            return;
        }
        int count = ad.getCount();
        // Handling happens only for an ad item that is not yet loaded, is not marked to skip, and
        // has a count of exactly 1 or 2; a count of 3, for example, does nothing.
        if (!skip && (count == 1 || count == 2)) {
            AdActionHandler.handle(this.info, match);
        }
    }

    private void postReport(final boolean z, final String str) {
        // Each call queues a separate task; the outcome-specific values travel as z and str, while
        // the ad, event name and start time are read from this callback.
        MonitoredThread.execute(new AdEventReporter2$1$1(this, com.text.codec.runtime.StringDecoder.decode(new byte[0], 209), z, str), 5);
    }
}
