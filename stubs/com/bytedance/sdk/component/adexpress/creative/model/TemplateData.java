// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.TemplateData: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.model;

public class TemplateData {
    public TemplateData() { }
    public <T> T getKey() { return null; }
    public <T> T getValue() { return null; }
    public <T> T getRatio() { return null; }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setGroup(java.lang.String a0) { return this; }
    public <T> T getId() { return null; }
    public <T> T getGroup() { return null; }
    public <T> T getPathPre() { return null; }
    public <T> T getMd5() { return null; }
    public <T> T getUrl() { return null; }
    public <T> T getBackurl() { return null; }
    public <T> T getTime() { return null; }
    public <T> T getTimestamp() { return null; }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setId(java.lang.String a0) { return this; }
    public void setSource(java.lang.String a0) { }
    public void setTimestamp(java.lang.Long a0) { }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setPathPre(java.lang.String a0) { return this; }
    public <T> T setKey(java.lang.String a0) { return null; }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setMd5(java.lang.String a0) { return this; }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setUrl(java.lang.String a0) { return this; }
    public com.bytedance.sdk.component.adexpress.creative.model.TemplateData setBackurl(java.lang.String a0) { return this; }
    public void setTime(java.lang.Long a0) { }
}
