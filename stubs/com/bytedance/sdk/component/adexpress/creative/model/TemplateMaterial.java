// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.model;

public class TemplateMaterial {
    public TemplateMaterial() { }
    public static <T> T create() { return null; }
}
