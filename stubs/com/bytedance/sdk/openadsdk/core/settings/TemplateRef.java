// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.TemplateRef: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class TemplateRef {
    public TemplateRef() { }
    public <T> T getId() { return null; }
    public <T> T getUrl() { return null; }
    public <T> T getVersion() { return null; }
}
