// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.report;

public class SdkEnv {
    public CharSequence getAppId() { return null; }
    public CharSequence getSdkVersion() { return null; }
    public String getAndroidId() { return null; }
    public String getDeviceId() { return null; }
    public String getImei() { return null; }
    public String getOaid() { return null; }
    public org.json.JSONObject getEnvInfo() { return null; }
    public boolean isPlainBody() { return false; }
    public String getUploadUrl() { return null; }
    public java.util.Map getRequestHeader() { return null; }
    public org.json.JSONObject createBody() { return null; }
}
