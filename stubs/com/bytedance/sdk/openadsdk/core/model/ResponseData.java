// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.ResponseData: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class ResponseData {
    public ResponseData() { }
    public void setContentLength(int a0) { }
    public void setHeaders(java.util.HashMap a0) { }
    public void setJsonBody(org.json.JSONObject a0) { }
    public void setBytesBody(byte[] a0) { }
}
