// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.callback.ItemClickListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.callback;

public class ItemClickListener {
    public ItemClickListener() { }
    public void onItemClick() { }
}
