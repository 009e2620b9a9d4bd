// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.AdRequestConfig: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class AdRequestConfig {
    public int getEncryptionMode() { return 0; }
    public org.json.JSONObject buildBundle(java.util.List a0, boolean a1) { return null; }
    public <T> T encryptBatch(org.json.JSONObject a0, int a1) { return null; }
    public org.json.JSONObject buildPlainBody(org.json.JSONObject a0) { return null; }
    public boolean isBackupEnabled() { return false; }
    public com.bytedance.sdk.component.stats.api.http.RequestBuilder newRequestBuilder() { return null; }
    public <T> T getBackupUrl() { return null; }
    public <T> T getBatchUrl() { return null; }
    public <T> T getSingleUrl() { return null; }
    public byte[] encryptSingle(org.json.JSONObject a0, int a1) { return null; }
    public org.json.JSONObject getExtraConfig() { return null; }
}
