// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.model.TemplateInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.model;

public class TemplateInfo {
    public TemplateInfo() { }
    public java.lang.String getType() { return ""; }
    public java.lang.String getResource() { return ""; }
}
