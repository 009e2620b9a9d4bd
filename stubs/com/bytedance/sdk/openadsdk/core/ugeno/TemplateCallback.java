// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCallback {
    public TemplateCallback() { }
    public void onTemplateLoaded(java.lang.String a0) { }
}
