/*
 * Writes a start time, an end time, a duration, a status and a retry count into a JSONObject. Four
 * of these fields are public, so callers may assign them directly instead of using the setters.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class StatsEvent implements JsonEvent {
    public long startTime;
    public long endTime;
    /**
     * The duration is an int while both times are longs. A caller that computes it as endTime
     * minus startTime has to narrow the result and keep it within int range.
     */
    public int duration;
    private int retryCount;
    /**
     * Starts at 0, so an event whose status is never set reports 0.
     */
    public int status = 0;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // The end time is written first. If any put fails, the entries after it are lost and
            // the error is only logged.
            json.put(TextDecoder.decode(new byte[]{}, 86), endTime);
            json.put(StringDecoder.decode(new byte[]{}, 71), startTime);
            json.put(StringDecoder.decode(new byte[]{}, 175), duration);
            json.put(StringDecoder.decode(new byte[]{}, 179), status);
            json.put(TextDecoder.decode(new byte[]{}, 241), retryCount);
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
