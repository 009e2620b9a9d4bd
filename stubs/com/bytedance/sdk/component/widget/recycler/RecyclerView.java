// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.recycler.RecyclerView: only the members its callers use.
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView extends android.view.View {
    public RecyclerView() { super((android.content.Context) null); }
    public RecyclerView(android.content.Context a0) { super(a0); }
    public int getChildAdapterPosition(android.view.View a0) { return 0; }
    public void scrollToPosition(int a0) { }
    public static class ItemDecoration {
        public ItemDecoration() { }
        public void getItemOffsets(android.graphics.Rect a0, android.view.View a1, com.bytedance.sdk.component.widget.recycler.RecyclerView a2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State a3) { }
        public android.view.View createEmptyView() { return null; }
        public void onStart() { }
        public void onStop() { }
    }
    public static class LayoutManager {
        public LayoutManager() { }
    }
    public static class State {
        public State() { }
    }
}
