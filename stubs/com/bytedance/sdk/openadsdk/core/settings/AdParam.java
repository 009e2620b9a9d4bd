// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdParam: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdParam {
    public AdParam() { }
    public <T> T getUrl() { return null; }
    public <T> T getHeight() { return null; }
    public <T> T getWidth() { return null; }
    public <T> T getSize() { return null; }
    public <T> T getDuration() { return null; }
    public boolean isLoaded() { return false; }
    public <T> T setHeight(int a0) { return null; }
    public void setWidth(int a0) { }
    public void setUrl(java.lang.String a0) { }
    public <T> T getValue() { return null; }
    public boolean isValid() { return false; }
    public <T> T getSlotKey() { return null; }
    public java.lang.String getData() { return ""; }
    public <T> T getKey() { return null; }
    public <T> T getLabel() { return null; }
    public <T> T getTarget() { return null; }
    public void setValue(java.lang.String a0) { }
}
