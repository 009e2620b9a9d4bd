// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.resource.ResourceRequest: only the members its callers use.
package com.bytedance.adsdk.ugeno.resource;

public class ResourceRequest {
    private final java.util.List<com.bytedance.adsdk.ugeno.resource.Lifecycle2> lifecycles = new java.util.ArrayList<>();
    public void register(com.bytedance.adsdk.ugeno.resource.Lifecycle2 lifecycle) { lifecycles.add(lifecycle); }
    public void load() { }
    public <T> T addLifecycle(com.bytedance.adsdk.ugeno.resource.Lifecycle2 a0) { return null; }
}
