/*
 * Writes a start time and an end time, both set through setters, into a caller's JSONObject.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class TimeRangeReport implements JsonEvent {

    private long startTime;

    private long endTime;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored. Unset times go out as 0, their order is not checked, and a
        // failed put is logged.
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, 203), startTime);
            json.put(ByteStringDecoder.decode(new byte[]{}, 234), endTime);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
