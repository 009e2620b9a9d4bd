// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItemListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerItemListener {
    public void bindJson(org.json.JSONObject a0) { }
    public android.view.View createView() { return null; }
    public void setAttribute(java.lang.String a0, java.lang.String a1) { }
    public RecyclerItemListener() { }
    public RecyclerItemListener(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.DefaultItemListener a0) { }
    public void onItemSelected(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) { }
    public void onRangeChanged(int a0, int a1) { }
    public void onItemBound(int a0, android.view.View a1) { }
    public void onReady() { }
}
