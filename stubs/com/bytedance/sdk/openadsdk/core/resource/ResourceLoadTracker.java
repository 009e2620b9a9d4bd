// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.resource.ResourceLoadTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.resource;

public class ResourceLoadTracker {
    public ResourceLoadTracker() { }
    public static class UrlStats {
        public UrlStats() { }
        public <T> T getUrl() { return null; }
        public <T> T getSuccessCount() { return null; }
        public <T> T getFailCount() { return null; }
    }
}
