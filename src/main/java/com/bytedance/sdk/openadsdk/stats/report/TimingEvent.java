/*
 * Writes three public values, a start time, a count and an end time, into a JSONObject under keys
 * from TextDecoder. Values can be set either through the setters or by assigning the fields
 * directly.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class TimingEvent implements JsonEvent {
    public long endTime;
    public long startTime;
    public int count;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // One try block covers all three puts. If one fails, the later entries are skipped and
            // only a log line records it.
            json.put(TextDecoder.decode(new byte[]{}, 40), startTime);
            json.put(TextDecoder.decode(new byte[]{}, 46), count);
            json.put(TextDecoder.decode(new byte[]{}, 104), endTime);
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
