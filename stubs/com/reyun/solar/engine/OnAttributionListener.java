// Stand-in for the Reyun SolarEngine SDK's OnAttributionListener: hears the install attribution. Not the real SDK.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject result);

    void onAttributionFail(int errorCode);
}
