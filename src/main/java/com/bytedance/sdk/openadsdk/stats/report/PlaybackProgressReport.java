/*
 * A video report whose session id, start and end times and duration are set through setters.
 * fillJson writes them before the shared video fields from BaseVideoReport.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class PlaybackProgressReport extends BaseVideoReport {

    private String sessionId;

    private long startTime;

    private long endTime;

    private long duration;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // duration is written as set; nothing here derives it from startTime and endTime or checks
        // those two against each other. A failure is logged and stops the remaining puts,
        // including the shared fields.
        try {
            json.put(ByteStringDecoder.decode(new byte[]{}, 73), sessionId);
            json.put(ByteStringDecoder.decode(new byte[]{}, 58), startTime);
            json.put(ByteStringDecoder.decode(new byte[]{}, 197), endTime);
            json.put(ByteStringDecoder.decode(new byte[]{}, 71), duration);

            fillCommonFields(json);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
