// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.TemplateResourceManager: only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class TemplateResourceManager {
    public boolean checkSubTemplates(java.util.Map a0) { return false; }
    public boolean checkConfig(com.bytedance.sdk.component.adexpress.creative.model.CreativeModel.TemplateConfig2 a0) { return false; }
    public boolean checkResources(java.util.List a0) { return false; }
    public java.io.File getDirectory() { return null; }
    public <T> T checkName(java.lang.String a0) { return null; }
    public <T> T diffSubTemplates(com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a0, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a1) { return null; }
    public <T> T diffResources(com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a0, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a1) { return null; }
    public void startLoading(java.util.List a0) { }
    public void notifyError(int a0) { }
    public static void saveModel(java.io.File a0, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a1, java.lang.String a2) { }
    public static void deleteModel(java.io.File a0, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a1, java.lang.String a2) { }
    public static boolean isModelChanged(com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a0, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a1) { return false; }
    public static boolean hasResource(com.bytedance.sdk.component.adexpress.creative.model.CreativeModel a0, java.lang.String a1) { return false; }
}
