/*
 * Hosts a RecyclerView whose rows are built from template children. Each child with a tag is
 * registered under the hash of that tag. bindView creates the adapter and hands it the data
 * provider, the component manager, the action handler, the binder, the factory, the templates and
 * the items. It also installs the layout manager, 10dp spacing and a scroll listener that forwards
 * to an optional ItemListener. Items, binder and layout attribute must be set before bindView,
 * since they are copied then. appendItems and notifyItemChanged do nothing until bindView has
 * created the adapter.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.animation.NodeTree;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.config.LayoutContainer;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends LayoutContainer<RecyclerView> {
    /**
     * Null until bindView runs.
     */
    private RecyclerAdapter adapter;

    private RecyclerAdapter.ViewHolderFactory viewHolderFactory;
    private List<RecyclerItem> items;
    private ItemBinder itemBinder;
    /**
     * Set only by the layout attribute when its value is not the grid value; otherwise it stays
     * null.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Keyed by tag hashCode, so a duplicate or colliding tag replaces the earlier template.
     */
    private Map<Integer, NodeTree.Node2> templateMap = new HashMap<>();
    private ItemListener eventListener;

    public RecyclerComponent(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        super.bindView();
        adapter = new RecyclerAdapter(context);
        adapter.setRenderData(getDataProvider());
        adapter.setViewFactory(componentManager);
        adapter.setEventProvider(actionHandler);
        adapter.setItemBinder(itemBinder);
        adapter.setViewHolderFactory(viewHolderFactory);
        adapter.setTemplateMap(templateMap);
        adapter.setItems(items);
        RecyclerView view = (RecyclerView) this.view;
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // Converts 10dp to pixels, for example 30px at density 3; the cast drops any fraction.
        view.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(context, 10f)));
        // Each callback does nothing while no listener is set.
        view.addOnScrollListener(new RecyclerItemListener(new DefaultItemListener()) {
            @Override
            public void onItemSelected(RecyclerView parent, int pos) {
                if (eventListener != null) {
                    eventListener.onItemSelected(parent, pos);
                }
            }

            @Override
            public void onRangeChanged(int start, int count) {
                if (eventListener != null) {
                    eventListener.onRangeChanged(start, count);
                }
            }

            @Override
            public void onItemBound(int pos, View itemView) {
                if (eventListener != null) {
                    // Guards against positions outside the current list before casting the entry.
                    if (pos >= 0 && getItems() != null && pos < getItems().size()) {
                        RecyclerItem childWidget = (RecyclerItem) getItems().get(pos);
                        eventListener.onItemBound(pos, itemView, childWidget);
                    }
                }
            }

            @Override
            public void onReady() {
                if (eventListener != null) {
                    eventListener.onReady();
                }
            }
        });
    }


    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<RecyclerItem> items) {
        // Does nothing before bindView or when the list is null or empty.
        if (adapter != null && items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // The start is the size before appending: with 5 existing rows and 3 new ones it is 5.
            final int startPosition = this.items.size();
            this.items.addAll(items);
            // The adapter receives the new rows separately from this component's list.
            adapter.addItems(items);
            adapter.notifyItemRangeInserted(startPosition, this.items.size());
        }
    }

    /**
     * 添加事件监听器
     *
     * @param listener 事件监听器
     */
    public void setEventListener(ItemListener listener) {
        this.eventListener = listener;
    }

    public interface ItemListener {
        void onReady();

        void onItemSelected(RecyclerView parent, int pos);

        void onItemBound(int pos, View itemView, RecyclerItem child);

        void onRangeChanged(int start, int count);
    }


    @Override
    public LayoutAttrs initViews() {
        return null;
    }

    @Override
    public void bindJson(JSONObject json) {
        super.bindJson(json);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

    }

    public void setItems(List<RecyclerItem> items) {
        this.items = items;
    }

    public void notifyItemChanged(int position, Object data) {
        if (adapter != null) {
            // Updates the adapter's data before notifying, so the rebound row sees the new value.
            adapter.updateItem(data);
            adapter.notifyItemChanged(position, data);
        }
    }

    public void addAdapterItem(RecyclerAdapter.AdapterItem item) {
        // Dereferences the adapter, so it must not be called before bindView.
        adapter.addAdapterItem(item);
    }

    @Override
    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }
        children.add(child);
        if (child.getTag() != null) {
            // Children without a tag stay in children but are not usable as templates.
            templateMap.put(child.getTag().hashCode(), child.getTouchListener());
        }
    }

    @Override
    public void addChildWithParams(BaseWidget child, ViewGroup.LayoutParams params) {
        children.add(child);
        // Unlike addChild, this requires a non-null child that has a tag.
        templateMap.put(child.getTag().hashCode(), child.getTouchListener());

    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(StringDecoder.decode(new byte[]{}, 188))) {
            // The grid value leaves layoutManager unchanged here; any other value selects a linear
            // layout.
            boolean isGrid = TextUtils.equals(StringDecoder.decode(new byte[]{}, 9), value);
            if (!isGrid) {
                layoutManager = new com.bytedance.sdk.component.widget.recycler.LinearLayoutManager(context);
            }
        }
    }

    private List getItems() {
        return items;
    }

    public void setItemBinder(ItemBinder itemBinder){
        this.itemBinder = itemBinder;
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration implements RecyclerAdapter.Lifecycle {
        private int spacing; // 间隔距离

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row gets side and bottom spacing, and only position 0 also gets top spacing.
            // This keeps a single gap between rows.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // 如果是第一项，则设置顶部间隔
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public View createEmptyView() {
            // Supplies no empty-state view; onStart and onStop do nothing.
            return null;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
    }
}
