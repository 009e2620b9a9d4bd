/*
 * Records the figures for one network exchange and writes seven numeric entries into a supplied
 * JSONObject: two times, two byte counts, a type, a code and a priority. Every field starts at
 * zero and changes only through its setter.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class NetworkEvent implements JsonEvent {

    private long responseTime;
    private long requestTime;
    private long sentBytes;
    private long size;
    private int type;
    private int code;
    private int priority;

    @Override
    public void toJson(JSONObject json) {
        // A null target returns at once and nothing is written.
        if (json == null) {
            return;
        }
        // One try block covers all seven puts. If one fails, the entries after it are missing and
        // the error is only logged.
        try {
            // Both times are written exactly as given. No difference between them is computed
            // here, so any duration must be derived by whoever reads the JSON.
            json.put(StringDecoder.decode(new byte[]{}, 242), responseTime);
            json.put(StringDecoder.decode(new byte[]{}, 113), requestTime);
            json.put(TextDecoder.decode(new byte[]{}, 21), code);
            json.put(StringDecoder.decode(new byte[]{}, 6), type);
            json.put(StringDecoder.decode(new byte[]{}, 114), sentBytes);
            json.put(StringDecoder.decode(new byte[]{}, 238), size);
            json.put(TextDecoder.decode(new byte[]{}, 138), priority);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
