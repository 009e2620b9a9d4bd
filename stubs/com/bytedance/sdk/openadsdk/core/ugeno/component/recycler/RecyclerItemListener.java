// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItemListener: the
// list's scroll listener that tells which item is selected, bound or in range; called members only.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerItemListener extends com.bytedance.sdk.component.widget.recycler.RecyclerView.OnScrollListener {
    public RecyclerItemListener() { }
    public RecyclerItemListener(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.DefaultItemListener a0) { }
    public void onItemSelected(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) { }
    public void onRangeChanged(int a0, int a1) { }
    public void onItemBound(int a0, android.view.View a1) { }
    public void onReady() { }
}
