// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.TemplateInfo: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.model;

public class TemplateInfo {
    public java.lang.String fallbackKey;
    public java.lang.String id;
    public java.lang.String md5;
    public java.lang.String name;
    public java.lang.String url;
    public java.lang.String version;
}
