// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerItem {
    public RecyclerItem() { }
    public void setId(int a0) { }
    public void setJson(org.json.JSONObject a0) { }
}
