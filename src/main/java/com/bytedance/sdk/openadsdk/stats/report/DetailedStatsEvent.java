/*
 * Holds one set of load statistics filled in through setters and writes eleven entries into a
 * JSONObject that the caller supplies. Each key is produced by StringDecoder or TextDecoder at the
 * moment toJson runs. Fields that were never set go out as Java defaults: 0, false or null.
 * org.json drops a key whose value is null, so an unset name or items array leaves no entry at
 * all.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailedStatsEvent implements JsonEvent {
    private long timestamp;
    private long startTime;
    private long timeoutMs;
    private boolean loaded;
    private int errorCode;
    private int type;
    private String name;
    private JSONArray items;
    private int priority;
    private long sessionId;
    private int itemCount;

    @Override
    public void toJson(JSONObject json) {
        // A null target is ignored rather than rejected, so callers may pass null without checking
        // first.
        if (json == null) {
            return;
        }
        // All puts share one try block. If any put throws, the later entries are skipped and the
        // error is only logged. The caller then holds a partly filled object and is not told.
        try {
            json.put(StringDecoder.decode(new byte[]{}, 182), timestamp);
            json.put(StringDecoder.decode(new byte[]{}, 74), startTime);
            json.put(StringDecoder.decode(new byte[]{}, 207), errorCode);
            json.put(StringDecoder.decode(new byte[]{}, 96), type);
            json.put(StringDecoder.decode(new byte[]{}, 244), name);
            // The array is written as it stands; its size is not checked against itemCount, which
            // is set separately.
            json.put(TextDecoder.decode(new byte[]{}, 96), items);
            json.put(StringDecoder.decode(new byte[]{}, 36), priority);
            json.put(TextDecoder.decode(new byte[]{}, 19), timeoutMs);
            json.put(TextDecoder.decode(new byte[]{}, 36), sessionId);
            json.put(StringDecoder.decode(new byte[]{}, 81), itemCount);
            // loaded is written as a JSON boolean, not as 0 or 1.
            json.put(StringDecoder.decode(new byte[]{}, 109), loaded);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setErrorCode(int code) {
        errorCode = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setItemCount(int cnt) {
        itemCount = cnt;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
