/*
 * Writes a begin time, an end time and a count, all set through setters, into a caller's
 * JSONObject when fillJson runs.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class TimedCountReport implements JsonEvent {

    private long beginTime;

    private long endTime;

    /**
     * Starts at 0, which is the value fillJson writes if setCount is never called.
     */
    private int count = 0;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, 77), beginTime);
            json.put(ByteStringDecoder.decode(new byte[]{}, 25), endTime);
            json.put(StringDecoder.decode(new byte[]{}, 222), count);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Replaces the stored count instead of adding to it, so any tallying has to happen before this
     * call.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
