/*
 * Writes an elapsed time in milliseconds and a finished flag, both set beforehand through setters,
 * into a caller's JSONObject.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class FinishReport implements JsonEvent {

    private long elapsedMs;

    private boolean finished;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is skipped. Unset values go out as 0 and false, and a failed put is logged
        // instead of thrown.
        if (json == null) {
            return;
        }
        try {
            json.put(ByteStringDecoder.decode(new byte[]{}, 152), elapsedMs);
            json.put(ByteStringDecoder.decode(new byte[]{}, 121), finished);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setElapsedMs(long elapsedMs) {
        this.elapsedMs = elapsedMs;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
