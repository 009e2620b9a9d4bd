/*
 * Holds four integer counters and one long timestamp for ad exposure, read from a JSONObject by
 * fromJson and written back by toJson. Nothing changes the values after parsing, and the getters
 * only expose them.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringprotect.runtime.codec.text.options.OpenOptions;

import com.textguard.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ExposureRecord {
    private int dailyCount;
    private int skipCount;
    private long lastTime;
    private int clickCount;
    private int shownCount;

    /**
     * Returns null for a null object. Any key that is absent or not numeric leaves its field at 0,
     * because optInt and optLong default to 0. So an empty object gives a record of all zeros.
     */
    public static ExposureRecord fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        ExposureRecord exposureRecord = new ExposureRecord();
        exposureRecord.shownCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0));
        exposureRecord.clickCount = jSONObject.optInt(OpenOptions.decode(new byte[]{}, 195));
        exposureRecord.lastTime = jSONObject.optLong(OpenOptions.decode(new byte[]{}, 5));
        exposureRecord.skipCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 143));
        exposureRecord.dailyCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 66));
        return exposureRecord;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public int getSkipCount() {
        return this.skipCount;
    }

    public int getShownCount() {
        return this.shownCount;
    }

    public int getDailyCount() {
        return this.dailyCount;
    }

    /**
     * Builds a new object on each call. If a put throws JSONException, it is logged and the partly
     * filled object is still returned, never null.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(OpenOptions.decode(new byte[]{}, 218), this.shownCount);
            jSONObject.put(OpenOptions.decode(new byte[]{}, 110), this.clickCount);
            jSONObject.put(OpenOptions.decode(new byte[]{}, 209), this.lastTime);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 205), this.skipCount);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 77), this.dailyCount);
            return jSONObject;
        } catch (JSONException e) {
            LogUtils.logException(e);
            return jSONObject;
        }
    }
}
