// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AdMaterial {
    public static com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial TYPE_IDS;
    public AdMaterial() { }
    public java.lang.String getType() { return ""; }
    public <T> T getKind() { return null; }
    public <T> T getContent() { return null; }
    public <T> T getTitle() { return null; }
    public java.lang.String getName() { return ""; }
    public com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial getFallbackTemplate() { return this; }
    public void setType(java.lang.String a0) { }
    public <T> T getText() { return null; }
    public void setText(java.lang.String a0) { }
    public void setExtraInfo(java.lang.String a0) { }
    public <T> T getData() { return null; }
    public <T> T getOffset() { return null; }
    public void setContent(java.lang.String a0) { }
    public com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial get(java.lang.Object a0) { return this; }
    public boolean isPlayable() { return false; }
    public void setFormat(java.lang.String a0) { }
    public void setRenderVersion(java.lang.String a0) { }
    public boolean intValue() { return false; }
}
