// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecycleEntity: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecycleEntity {
    public RecycleEntity() { }
    public <T> T getData() { return null; }
}
