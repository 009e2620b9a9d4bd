// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.core.request.TemplateRequest: only the members its callers use.
package com.bytedance.sdk.component.render.core.request;

public class TemplateRequest {
    public TemplateRequest() { }
    public TemplateRequest(java.lang.String a0) { }
    public com.bytedance.sdk.component.render.core.request.TemplateRequest withData(org.json.JSONObject a0) { return this; }
    public <T> T withParams(java.util.HashMap a0) { return null; }
}
