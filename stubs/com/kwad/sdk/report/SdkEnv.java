// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The host hands its environment in through ReportManager.init; this one holds plain defaults.
package com.kwad.sdk.report;

public class SdkEnv {
    public String getAppId() { return ""; }
    public String getSdkVersion() { return ""; }
    public String getAndroidId() { return ""; }
    public String getDeviceId() { return ""; }
    public String getImei() { return ""; }
    public String getOaid() { return ""; }
    public org.json.JSONObject getEnvInfo() { return new org.json.JSONObject(); }
    public boolean isPlainBody() { return true; }
    public String getUploadUrl() { return ""; }
    public java.util.Map<String, String> getRequestHeader() { return new java.util.HashMap<>(); }
    public org.json.JSONObject createBody() { return new org.json.JSONObject(); }
}
