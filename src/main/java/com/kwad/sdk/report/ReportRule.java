/*
 * Holds one reporting rule read from config JSON. A rule has a sampling rate, a type, a
 * DeviceFilter that restricts app ids, SDK versions and device ids, and an EventMatcher that
 * restricts event types, page names and content keywords. ReportManager treats an empty or absent
 * list as no restriction. DeviceFilter also caches ReportManager's allow decision in its state
 * field. All three types return null from toJson, so they are only read from JSON, never written
 * back.
 */
package com.kwad.sdk.report;

import guard.text.decode.core.strings.StringDecoder;

import androidx.annotation.Nullable;

import com.cipher.text.runtime.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportRule implements JsonModel {
    public DeviceFilter deviceFilter;
    public EventMatcher eventMatcher;
    /**
     * optDouble without a fallback returns NaN when the key is missing. NaN > 0.0 is false, so
     * such a rule never matches in ReportManager.
     */
    public double rate;
    /**
     * Defaults to 1 when absent. ReportManager treats the value 2 differently when it caches the
     * event.
     */
    public int type;

    public final void parseJson(@Nullable JSONObject json) {
        // A null object leaves rate at 0, type at 0, and both deviceFilter and eventMatcher null.
        if (json == null) {
            return;
        }
        rate = json.optDouble(StringDecoder.decode(new byte[]{}, 55));
        type = json.optInt(StringCipher.decode(new byte[]{}, 183), 1);
        deviceFilter = new DeviceFilter();
        // optJSONObject yields null when the key is missing or holds no object.
        // DeviceFilter.parseJson then returns at once and leaves its lists null, which counts as
        // no restriction.
        deviceFilter.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 13)));
        eventMatcher = new EventMatcher();
        eventMatcher.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 61)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public static final class DeviceFilter implements JsonModel {
        public List<String> appIds;
        public List<String> sdkVersions;
        public List<String> deviceIds;
        /**
         * Starts undecided (-1). ReportManager computes the decision on first use and stores it
         * through setAllowed.
         */
        public int state = STATE_UNDECIDED;

        public final boolean isAllowed() {
            return state == OK;
        }

        public final void setAllowed(boolean allowed) {
            // true maps to 1 and false to 0, so any computed state is no longer undecided.
            state = (allowed ? OK : STATE_DENIED);
        }

        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            // Each list is created even when its array is missing, so a non-null JSON object
            // always leaves three non-null lists.
            appIds = new ArrayList<>();
            final JSONArray jsonArray1 = json.optJSONArray(StringDecoder.decode(new byte[]{}, 170));
            if (jsonArray1 != null) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    // optString turns non-string entries into text. A numeric 123 becomes "123",
                    // and a JSON null or missing entry becomes an empty string.
                    appIds.add(jsonArray1.optString(i));
                }
            }
            sdkVersions = new ArrayList<>();
            final JSONArray jsonArray2 = json.optJSONArray(StringCipher.decode(new byte[]{}, 148));
            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    sdkVersions.add(jsonArray2.optString(i));
                }
            }
            deviceIds = new ArrayList<>();
            final JSONArray jsonArray3 = json.optJSONArray(StringCipher.decode(new byte[]{}, 29));
            if (jsonArray3 != null) {
                for (int i = 0; i < jsonArray3.length(); i++) {
                    deviceIds.add(jsonArray3.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * The state values: -1 means not yet computed, 1 means allowed and 0 means denied.
         */
        public static int STATE_UNDECIDED = -1;
        public static int OK = 1;
        public static int STATE_DENIED = 0;
    }

    public static final class EventMatcher implements JsonModel {
        public List<String> eventTypes;
        public List<String> pageNames;
        public List<String> keywords;

        /**
         * Parses the same way as DeviceFilter. ReportManager matches eventTypes and pageNames
         * exactly, and matches keywords as substrings of the content.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            eventTypes = new ArrayList<>();
            final JSONArray jsonArray1 = json.optJSONArray(StringDecoder.decode(new byte[]{}, 248));
            if (jsonArray1 != null) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    eventTypes.add(jsonArray1.optString(i));
                }
            }
            pageNames = new ArrayList<>();
            final JSONArray jsonArray2 = json.optJSONArray(StringCipher.decode(new byte[]{}, 157));
            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    pageNames.add(jsonArray2.optString(i));
                }
            }
            keywords = new ArrayList<>();
            final JSONArray jsonArray3 = json.optJSONArray(StringCipher.decode(new byte[]{}, 7));
            if (jsonArray3 != null) {
                for (int i = 0; i < jsonArray3.length(); i++) {
                    keywords.add(jsonArray3.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
