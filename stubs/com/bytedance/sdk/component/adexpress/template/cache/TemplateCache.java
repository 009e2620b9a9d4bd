// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.cache.TemplateCache: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.cache;

public class TemplateCache {
    public TemplateCache() { }
    public static void cleanExpiredCache() { }
}
