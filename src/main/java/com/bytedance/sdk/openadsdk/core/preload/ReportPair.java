/*
 * Holds a pair of strings and turns lists of them into a JSON payload with one signed entry per
 * non-null pair. parsePairs builds that list from an ad: first its slot id and token, then one
 * pair per object in the ad's sub-ad JSON array. filterByToggles returns the ad only when a
 * ToggleConfig switch is true for its slot id and for a key read from every sub-ad object;
 * otherwise it returns null.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import ad.text.codec.common.util.Decoder;

import android.text.TextUtils;

import com.strings.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPair {

    public String adKey;
    public String adValue;

    public ReportPair(String key, String value) {
        this.adKey = key;
        this.adValue = value;
    }

    /**
     * A null list gives null, and an empty list gives a payload holding an empty array. Null pairs
     * are skipped, and a JSONException is rethrown unchecked.
     */
    public static JSONObject toJson(List<ReportPair> pairs) {
        if (pairs == null) {
            return null;
        }

        JSONObject payload = new JSONObject();
        JSONArray entriesArray = new JSONArray();

        Iterator<ReportPair> iterator = pairs.iterator();
        while (iterator.hasNext()) {
            ReportPair pair = iterator.next();
            if (pair == null) {
                continue;
            }
            JSONObject entryJson = buildRequestBody(
                    pair.adKey,
                    pair.adValue);
            entriesArray.put(entryJson);
        }

        try {
            payload.put(Decoder.decode(new byte[]{}, 72), entriesArray);
        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }

        return payload;
    }

    /**
     * The signature hashes a decoded prefix, goal, a separator, the whole-second time and another
     * separator, followed by target, and the digest is upper-cased. Any exception is swallowed, so
     * the returned object may be partly filled.
     */
    public static JSONObject buildRequestBody(String goal, String target) {
        JSONObject entryJson = new JSONObject();
        try {
            int timeMillis = (int) (System.currentTimeMillis() / 1000L);
            String configText = StringDecoder.decode(new byte[]{}, 146) + goal;
            String configHeader = configText;
            String configValue = configHeader + StringDecoder.decode(new byte[]{}, 96);

            String signSource = configValue + timeMillis + Decoder.decode(new byte[]{}, 186) + target;

            String signature = com.bytedance.sdk.component.utils.DigestUtils.digest(signSource).toUpperCase();
            entryJson.put(StringDecoder.decode(new byte[]{}, 211), goal);
            entryJson.put(StringDecoder.decode(new byte[]{}, 222), timeMillis);

            entryJson.put(Decoder.decode(new byte[]{}, 23), signature);
            entryJson.put(Decoder.decode(new byte[]{}, 72), target);
        } catch (Exception ignored) {
        }
        return entryJson;
    }

    public static List<ReportPair> parsePairs(AdInfo2 ad) {
        if (ad == null) {
            return null;
        }

        List<ReportPair> pairs = new ArrayList<>();

        ReportPair pair = new ReportPair(
                ad.getSlotId(), ad.getSlotToken());

        pairs.add(pair);

        String raw = ad.getSubAdsJson();

        // With no sub-ad JSON, the list holds only the ad's own slot id and token.
        if (TextUtils.isEmpty(raw)) {
            return pairs;
        }

        JSONArray hint = null;

        try {
            // Malformed sub-ad JSON is rethrown as a RuntimeException here, whereas
            // filterByToggles logs it and returns null.
            hint = new JSONArray(raw);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        for (int i = 0; i < hint.length(); i++) {
            JSONObject obj = hint.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            // optString yields empty strings for missing fields, so such pairs are still added
            // with empty values.
            String subKey = obj.optString(StringDecoder.decode(new byte[]{}, 243));
            String subValue = obj.optString(Decoder.decode(new byte[]{}, 53));

            pairs.add(new ReportPair(subKey, subValue));
        }

        return pairs;
    }

    public static AdInfo2 filterByToggles(
            ToggleConfig config, AdInfo2 ad) {
        if (config == null || config.switches == null || ad == null) {
            return null;
        }

        // A slot id that is missing from the switches counts as disabled, the same as a false
        // switch.
        Boolean enabled = config.switches.get(ad.getSlotId());
        if (enabled == null || !enabled) {
            return null;
        }

        String raw = ad.getSubAdsJson();

        if (TextUtils.isEmpty(raw)) {
            return ad;
        }

        JSONArray hint;

        try {
            hint = new JSONArray(raw);
        } catch (JSONException e) {
            LogUtils.logException(e);
            return null;
        }

        // Array elements that are not objects are ignored, but any object whose key lacks a true
        // switch rejects the whole ad.
        for (int i = 0; i < hint.length(); i++) {
            JSONObject obj = hint.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            String subKey = obj.optString(Decoder.decode(new byte[]{}, 130));

            Boolean nested = config.switches.get(subKey);

            if (nested == null || !nested) {
                return null;
            }
        }

        return ad;
    }
}
