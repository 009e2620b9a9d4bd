/*
 * Pairs a tag with a timestamp, both fixed at construction since there are no setters. toJson
 * writes the two values and then adds the common fields from BaseVideoReport.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class TaggedTimedEvent extends BaseVideoReport {
    private String tag;
    private long timestamp;

    public TaggedTimedEvent(String tag, long timestamp) {
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, 214), tag);
            json.put(StringDecoder.decode(new byte[]{}, 75), timestamp);
            // The common fields come last and are skipped if either earlier put throws.
            fillCommonFields(json);
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
    }
}
