// Stand-in for the Reyun SolarEngine SDK's TrackEvent: an event and its data. Not the real SDK.
package com.reyun.solar.engine.tracker;

import org.json.JSONObject;

public class TrackEvent {
    private final JSONObject trackEventData;

    public TrackEvent(JSONObject trackEventData) {
        this.trackEventData = trackEventData;
    }

    public JSONObject getTrackEventData() {
        return trackEventData;
    }
}
