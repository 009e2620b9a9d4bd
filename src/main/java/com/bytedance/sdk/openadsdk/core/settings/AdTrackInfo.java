/*
 * Carries tracking data for one ad request: a random session id, counters, sizes, timestamps, an
 * optional payload and a trace logger. copy() builds a partial clone, writeTo merges the payload
 * keys into another JSON object, and two static helpers read the record attached to an AdInfo2 ad.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import protect.runtime.text.codec.impl.Decoder;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.EventTrace;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTrackInfo {

    /**
     * Each new instance, including those made by copy(), gets a fresh id unless setSessionId
     * replaces it.
     */
    private String sessionId = AdSdkUtils.newUuid();

    public int priority = -1;

    public int statusCode;

    public int retryCount;

    public long offsetMs;

    public String eventName;

    public long sizeBytes;

    public long totalSize;

    public JSONArray items = null;

    public int attempts = 1;
    public long createdAt = System.currentTimeMillis();

    public long updatedAt = System.currentTimeMillis();

    public JSONObject payload = null;

    public Bundle extras;

    public int resultCode = -1;

    public EventTrace logger = EventTrace.create("");


    public String getSessionId() {
        return sessionId;
    }

    public AdTrackInfo copy() {
        // Only these fields carry over; items is the same JSONArray reference, while the copy gets
        // its own session id, updatedAt, logger, a null payload and statusCode 0.
        AdTrackInfo t = new AdTrackInfo();
        t.priority = priority;
        t.items    = items;      // 统计项
        t.attempts = attempts;   // 尝试次数
        t.createdAt = createdAt; // 创建时间同步
        t.sizeBytes = sizeBytes;
        t.offsetMs = offsetMs;
        t.totalSize = totalSize;
        t.resultCode = resultCode;
        return t;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void logEvent(String msg, boolean verbose) {
        // Nothing is recorded unless verbose is true and both logger and msg are non-null.
        if (!verbose || logger == null || msg == null) {
            return;
        }
        logger.record(Decoder.decode(new byte[]{}, 244).concat(msg));
    }

    public void logEventWithTime(String msg, long costMs, boolean verbose) {
        if (!verbose || logger == null || msg == null) {
            return;
        }
        logger.recordDuration(Decoder.decode(new byte[]{}, 55).concat(msg), costMs);
    }

    // The ad's JSON carries this record's payload keys.
    public void writeTo(JSONObject json) {
        if (payload == null) {
            return;
        }
        // Keys already present in json are overwritten; a key whose put fails is skipped and the
        // loop continues.
        java.util.Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                json.put(key, payload.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    // A record that ended with a status code stops the ad's intercept flag.
    public static boolean isIntercepted(AdInfo2 ad) {
        AdTrackInfo info = ad.getAdTrackInfo();
        // Returns false when the ad has no record or its code is still 0.
        return info != null && info.statusCode != 0;
    }

    public static int getLevel(AdInfo2 ad) {
        AdTrackInfo info = ad.getAdTrackInfo();
        // -1 means either that there is no record or that the record's priority was never set.
        return info == null ? -1 : info.priority;
    }
}
