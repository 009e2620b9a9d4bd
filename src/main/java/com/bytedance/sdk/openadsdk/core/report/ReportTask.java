/*
 * Background task that measures the seconds since the ad was shown and sends one callback event,
 * whose parameters ReportTask$1 fills.
 */
package com.bytedance.sdk.openadsdk.core.report;

import runtime.strings.codec.core.impl.Decoder;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.Map;

public final class ReportTask extends NamedTask {
    public final AdInfo2 adModel;
    public final String eventTag;
    public final Map extraParams;

    public ReportTask(String name, AdInfo2 model, String tag, Map extras) {
        super(name);

        this.adModel = model;
        this.eventTag = tag;
        this.extraParams = extras;
    }

    @Override
    public void run() {
        // Without an ad model no event is sent.
        if (adModel == null) {
            return;
        }

        // Counts whole seconds: a current time of 5,000,900 ms gives 5,000 s, so a show time of
        // 4,940 s gives 60.
        long diffSeconds = (System.currentTimeMillis() / 1000)
                - AdSdkUtils.getShowTimeSeconds(adModel);
        final float currentDuration = Double.valueOf(diffSeconds).floatValue();

        AdEventReporter.reportCallbackEvent(adModel, eventTag, Decoder.decode(new byte[]{}, 150), new ReportTask$1(this, currentDuration));
    }
}
