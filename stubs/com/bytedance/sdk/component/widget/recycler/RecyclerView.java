// Stand-in for the bundled SDK's own list widget com.bytedance.sdk.component.widget.recycler.RecyclerView (not in the tree):
// a view group that holds the adapter, layout manager, item decorations and scroll listeners it is handed; called members only.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) { super(context); }
    public int getChildAdapterPosition(View child) { return indexOfChild(child); }
    public void scrollToPosition(int position) { }
    public void setLayoutManager(LayoutManager layoutManager) { this.layoutManager = layoutManager; }
    public LayoutManager getLayoutManager() { return layoutManager; }
    public void setAdapter(Adapter adapter) { this.adapter = adapter; }
    public Adapter getAdapter() { return adapter; }
    public void addItemDecoration(ItemDecoration decoration) { itemDecorations.add(decoration); }
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    public abstract static class Adapter {
        public void notifyItemRangeInserted(int start, int count) { }
        public void notifyItemChanged(int position, Object payload) { }
    }
    public static class ItemDecoration {
        public ItemDecoration() { }
        public void getItemOffsets(android.graphics.Rect a0, android.view.View a1, com.bytedance.sdk.component.widget.recycler.RecyclerView a2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State a3) { }
        public android.view.View createEmptyView() { return null; }
        public void onStart() { }
        public void onStop() { }
    }
    public abstract static class OnScrollListener {
    }
    public static class LayoutManager {
        public LayoutManager() { }
    }
    public static class State {
        public State() { }
    }
}
