// Stand-in for the Reyun SolarEngine SDK's SECustomEventModel: a custom event by name. Not the real SDK.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public final String eventName;
    public final JSONObject presetProperties;
    public final JSONObject customProperties;

    public SECustomEventModel(String eventName, JSONObject presetProperties, JSONObject customProperties) {
        this.eventName = eventName;
        this.presetProperties = presetProperties;
        this.customProperties = customProperties;
    }
}
