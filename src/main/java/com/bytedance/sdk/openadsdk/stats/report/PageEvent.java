/*
 * Adds page fields (url, start time, duration, count, title and message) to a BaseVideoReport.
 * toJson writes these fields first and then calls fillCommonFields for the entries shared with the
 * base class. Because the shared entries come last, any key that fillCommonFields also writes
 * replaces the value put here.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import guard.text.codec.core.impl.TextDecoder;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class PageEvent extends BaseVideoReport {
    private String url;
    private long startTime;
    private long duration;
    private int count;
    private String title;
    private String message;

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // A null url, title or message removes that key instead of writing a JSON null.
            json.put(StringDecoder.decode(new byte[]{}, 235), url);
            json.put(StringDecoder.decode(new byte[]{}, 220), startTime);
            json.put(StringDecoder.decode(new byte[]{}, 16), duration);
            json.put(TextDecoder.decode(new byte[]{}, 84), count);
            json.put(StringDecoder.decode(new byte[]{}, 123), title);
            json.put(TextDecoder.decode(new byte[]{}, 6), message);
            // fillCommonFields sits inside the same try block. If any earlier put throws, the
            // common fields are never added.
            fillCommonFields(json);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
