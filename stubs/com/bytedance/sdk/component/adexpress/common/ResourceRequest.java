// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.common.ResourceRequest: a web page's
// resource request; its ResourceInfo carries the resource's MIME type.
package com.bytedance.sdk.component.adexpress.common;

public class ResourceRequest {
    public static class ResourceInfo {
        private String type;

        public String getType() { return type; }
    }
}
