/*
 * Collects a begin time, an end time, a retry count and an error code through setters. fillJson
 * writes all four into a caller's JSONObject under decoded keys.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import encoded.strings.support.decode.core.ByteStringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class ErrorDetailReport implements JsonEvent {

    private long beginTime;

    private long endTime;

    private int retryCount;

    private int errorCode;

    @Override
    public void fillJson(JSONObject json) {
        // A null target is ignored, and fields never set are written as 0. Nothing checks endTime
        // against beginTime. A failed put is logged and the fields after it are skipped.
        if (json == null) {
            return;
        }
        try {
            json.put(ByteStringDecoder.decode(new byte[]{}, 253), beginTime);
            json.put(ByteStringDecoder.decode(new byte[]{}, 247), endTime);
            json.put(StringDecoder.decode(new byte[]{}, 200), retryCount);
            json.put(ByteStringDecoder.decode(new byte[]{}, 118), errorCode);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
