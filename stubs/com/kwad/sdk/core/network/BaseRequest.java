// Stand-in for the ad SDK's request base: the JSON body its requests put their values in.
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {
    public JSONObject mBodyParams = new JSONObject();
    private final Map<String, String> headers = new HashMap<>();

    public void buildBaseBody() {}
    public void buildBaseHeader() {}
    public String getUrl() { return null; }
    public JSONObject getBody() { return mBodyParams; }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException e) {
            reportSdkCaughtException(e);
        }
    }

    public void addHeader(String name, String value) { headers.put(name, value); }

    public void reportSdkCaughtException(Throwable throwable) {}
}
