// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemBinder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class ItemBinder {
    public ItemBinder() { }
}
