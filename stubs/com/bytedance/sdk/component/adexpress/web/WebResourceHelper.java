// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.web.WebResourceHelper: only the members its callers use.
package com.bytedance.sdk.component.adexpress.web;

public class WebResourceHelper {
    public static class ResourceType {
        public static final int BYPASS = 1;
        public ResourceType() { }
        public java.lang.String getType() { return ""; }
    }
}
