// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// A commercial log entry: its builder's values, an event id and the entry as JSON text.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CommercialLog {
    private final String eventId = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    private CommercialLog(Builder builder) {
        try {
            json.put("event_id", eventId);
            json.put("primary", builder.primary);
            json.put("biz", String.valueOf(builder.businessType));
            json.put("sub_biz", String.valueOf(builder.subBusinessType));
            json.put("tag", builder.tag);
            json.put("event_name", builder.eventName);
            json.put("message", builder.message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEventId() { return eventId; }

    @Override
    public String toString() { return json.toString(); }

    public static class Builder {
        private final boolean primary;
        private BusinessType businessType;
        private SubBusinessType subBusinessType;
        private String tag;
        private String eventName;
        private JSONObject message;

        private Builder(boolean primary) { this.primary = primary; }

        public static Builder primary() { return new Builder(true); }
        public static Builder secondary() { return new Builder(false); }
        public Builder businessType(BusinessType value) { businessType = value; return this; }
        public Builder subBusinessType(SubBusinessType value) { subBusinessType = value; return this; }
        public Builder tag(String value) { tag = value; return this; }
        public Builder eventName(String value) { eventName = value; return this; }
        public Builder message(JSONObject value) { message = value; return this; }
        public CommercialLog build() { return new CommercialLog(this); }
    }
}
