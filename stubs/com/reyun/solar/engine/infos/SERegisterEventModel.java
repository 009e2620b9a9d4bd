// Stand-in for the Reyun SolarEngine SDK's SERegisterEventModel: a sign-up event. Not the real SDK.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public final String registerType;
    public final String registerStatus;
    public final JSONObject customProperties;

    public SERegisterEventModel(String registerType, String registerStatus, JSONObject customProperties) {
        this.registerType = registerType;
        this.registerStatus = registerStatus;
        this.customProperties = customProperties;
    }
}
