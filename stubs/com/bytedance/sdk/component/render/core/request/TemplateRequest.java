// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.core.request.TemplateRequest: only the members its callers use.
package com.bytedance.sdk.component.render.core.request;

public class TemplateRequest {
    public TemplateRequest() { }
    public TemplateRequest(java.lang.String a0) { }
    public com.bytedance.sdk.component.render.core.request.TemplateRequest withData(org.json.JSONObject a0) { return this; }
    public com.bytedance.sdk.component.render.core.request.TemplateRequest withParams(java.util.HashMap a0) { return this; }
    public com.bytedance.sdk.component.render.core.request.TemplateRequest withCallback(com.bytedance.sdk.component.render.callback.TemplateCallback a0) { return this; }
    public com.bytedance.sdk.component.render.core.request.TemplateRequest build() { return this; }
    // No template engine runs here: a sent request renders nothing and calls nothing back.
    public void send() { }
}
