/*
 * Describes one reported event. It carries its creation timestamp, type, page name, content and a
 * numeric value. The setters return this so that ReportManager.report can chain them.
 * ReportManager later overwrites value with the matching rule's rate before handing the event to
 * ActionCache. toJson writes the value, its rounded inverse and the text fields.
 */
package com.kwad.sdk.report;

import com.cipher.text.runtime.StringCipher;

import org.json.JSONObject;

public final class ReportEvent implements JsonModel {
    public long timestamp;
    public String eventType;
    public String pageName;
    public String content;
    public double value;

    public ReportEvent() {
        // The time is captured at construction. An event queued before init, and sent later, keeps
        // the moment it was reported.
        timestamp = System.currentTimeMillis();
    }

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public final ReportEvent setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public final ReportEvent setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final ReportEvent setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * sendEvent uses this to store the matched rule's sampling rate, which replaces any earlier
     * value.
     */
    public final ReportEvent setValue(double value) {
        this.value = value;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, StringCipher.decode(new byte[]{}, 247), value);
        // invertRate divides 1 by value, so value must be non-zero here. sendEvent sets it to a
        // rule rate that matchRule has already checked is above 0. A rate of 0.25 gives 4.
        JsonUtils.put(jsonObject, StringCipher.decode(new byte[]{}, 158), ReportUtils.invertRate(value));
        JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 109), timestamp);
        JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 53), eventType);
        JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 13), pageName);
        JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 145), content);
        return jsonObject;
    }
}
