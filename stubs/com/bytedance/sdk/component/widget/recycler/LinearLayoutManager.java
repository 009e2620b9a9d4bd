// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.recycler.LinearLayoutManager: only the members its callers use.
package com.bytedance.sdk.component.widget.recycler;

public class LinearLayoutManager extends com.bytedance.sdk.component.widget.recycler.RecyclerView.LayoutManager {
    public LinearLayoutManager() { }
    public LinearLayoutManager(android.content.Context a0) { }
}
