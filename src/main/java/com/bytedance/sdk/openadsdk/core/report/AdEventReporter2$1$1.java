/*
 * Runs on a monitored worker thread to send one report for the lifecycle callback that queued it.
 * The owning callback's fields decide the form of the report. A replay owner sends a basic event
 * with one of two decoded types. Otherwise a detailed event carries the two config switches, the
 * message and the milliseconds since the owner's startTime, and the ad info is then stored for
 * later.
 */
package com.bytedance.sdk.openadsdk.core.report;

import cipher.text.codec.runtime.strings.StringDecoder;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.util.HashMap;

public class AdEventReporter2$1$1 extends NamedTask {
    public final boolean isReplay;
    public final String eventName;
    public final AdEventReporter2$1 owner;

    public AdEventReporter2$1$1(AdEventReporter2$1 callback, String str, boolean z, String message) {
        // str becomes the task name, which the owner passes as a fixed decoded string.
        super(str);
        this.owner = callback;
        this.isReplay = z;
        this.eventName = message;
    }

    @Override
    public void run() {
        String eventType;
        if (this.owner.isReplay) {
            // This isReplay is the per-report flag from postReport, distinct from the owner's
            // replay flag checked above.
            if (this.isReplay) {
                eventType = com.text.codec.runtime.StringDecoder.decode(new byte[0], 106);
            } else {
                eventType = com.text.codec.runtime.StringDecoder.decode(new byte[0], 9);
            }
            AdEventReporter.reportBasicEvent(this.owner.info, this.owner.eventName, eventType);
            return;
        }
        String eventType2 = this.isReplay ? com.text.codec.runtime.StringDecoder.decode(new byte[0], 242) : StringDecoder.decode(new byte[0], 19);
        HashMap<String, Object> hashMap = new HashMap<>();
        boolean isInterruptionMonitorSupport = AdSdkManager.getConfig().isEnabled();
        boolean isAdInvisibilitySupport2 = AdSdkManager.getConfig().isEnabledFor(true);
        hashMap.put(StringDecoder.decode(new byte[0], 50), Boolean.valueOf(isAdInvisibilitySupport2));
        hashMap.put(StringDecoder.decode(new byte[0], 133), Boolean.valueOf(isInterruptionMonitorSupport));
        hashMap.put(com.text.codec.runtime.StringDecoder.decode(new byte[0], 56), this.eventName);
        // Elapsed time since reportEvent began; for example, a start at 10000 ms and a run at
        // 12500 ms record 2500.
        hashMap.put(StringDecoder.decode(new byte[0], 104), Long.valueOf(System.currentTimeMillis() - this.owner.startTime));
        AdEventReporter.reportWithDeviceInfo(this.owner.info, this.owner.eventName, eventType2, hashMap);
        // saveAdInfo also ignores a null ad, so this check only avoids the call.
        if (this.owner.info != null) {
            AdEventReporter2.saveAdInfo2(this.owner.info, this.owner.eventName);
        }
    }
}
