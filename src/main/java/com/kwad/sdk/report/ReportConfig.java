/*
 * Holds the parsed reporting configuration: an interval value and an ordered list of ReportRule
 * entries. ReportManager parses it once during init and walks the rules in list order for each
 * event. toJson returns null, so this type is only read from JSON and never written back.
 */
package com.kwad.sdk.report;

import guard.text.decode.core.strings.StringDecoder;

import androidx.annotation.Nullable;

import com.cipher.text.runtime.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportConfig implements JsonModel {
    public long intervalTime;

    public List<ReportRule> rules;

    public final long getIntervalTime() {
        // A stored value of zero or less falls back to the default. For example, 0 or -1 yields
        // 5000.
        return intervalTime > 0 ? intervalTime : MIN_VISIBLE_TIME;
    }

    public final void parseJson(@Nullable JSONObject json) {
        // A missing key also yields 5000. optInt returns an int, which widens to the long field.
        intervalTime = json.optInt(StringCipher.decode(new byte[]{}, 183), MIN_VISIBLE_TIME);
        // The list is replaced on every parse. When the array is absent the list stays empty, and
        // sendEvent then stops reporting.
        rules = new ArrayList<>();
        final JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 173));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                final ReportRule rule = new ReportRule();
                rule.parseJson(jsonArray.optJSONObject(i));
                rules.add(rule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    /**
     * Default interval, used when the config omits the value or gives one that is not positive.
     */
    private static final int MIN_VISIBLE_TIME = 5000;
}
