// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.cache.ResourceRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

public class ResourceRequest {
    public ResourceRequest() { }
}
