// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class BaseRequest {
    public void buildBaseBody() {}
    public void buildBaseHeader() {}
    public String getUrl() { return null; }
    public org.json.JSONObject getBody() { return null; }
    public void putBody(String p0, String p1) {}
    public void reportSdkCaughtException(Throwable p0) {}
    public org.json.JSONObject mBodyParams;
}
