// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.resource.ResourceRequest: only the members its callers use.
package com.bytedance.adsdk.ugeno.resource;

public class ResourceRequest {
    public void load() { }
    public <T> T addLifecycle(com.bytedance.adsdk.ugeno.resource.Lifecycle2 a0) { return null; }
}
