// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils: only the members its callers use.
package com.bytedance.sdk.component.adexpress.web;

public class ResourceTypeUtils {
    public static com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils.ResourceType getResourceType(java.lang.String a0) { return null; }
    public static class ResourceType {
        public static boolean JSON;
        public ResourceType() { }
    }
}
