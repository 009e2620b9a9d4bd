/*
 * Copies a free-form map of extra values into a JSONObject, then adds three fixed entries for
 * timestamp, duration and code. The fixed entries are written after the map. If the map holds a
 * key equal to one of the decoded keys, the field value replaces the map value.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ExtraDataEvent implements JsonEvent {
    private long timestamp;
    private long duration;
    private int code;
    private Map<String, Object> extras;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // A null map skips the copy, and only the three fixed entries are written.
        if (extras != null) {
            Set<Map.Entry<String, Object>> entrySet = extras.entrySet();
            for (Map.Entry<String, Object> next : entrySet) {
                // Each entry has its own try. An entry that put rejects, such as one with a null
                // key, is logged and the remaining entries are still copied.
                try {
                    json.put(next.getKey(), next.getValue());
                } catch (Throwable e) {
                    LogUtils.logException(e);
                }
            }
        }

        // These puts are outside the loop's try blocks, so a failing map entry never stops them.
        try {
            json.put(TextDecoder.decode(new byte[]{}, 202), timestamp);
            json.put(TextDecoder.decode(new byte[]{}, 8), duration);
            json.put(StringDecoder.decode(new byte[]{}, 63), code);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
