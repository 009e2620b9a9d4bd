// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerAdapter extends com.bytedance.sdk.component.widget.recycler.RecyclerView.Adapter {
    public RecyclerAdapter() { }
    public RecyclerAdapter(android.content.Context a0) { }
    public void setRenderData(com.bytedance.adsdk.ugeno.animation.DataProvider a0) { }
    public void setViewFactory(com.bytedance.adsdk.ugeno.component.ComponentManager a0) { }
    public void setEventProvider(com.bytedance.adsdk.ugeno.animation.ActionHandler a0) { }
    public void setItemBinder(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemBinder a0) { }
    public void setTemplateMap(java.util.Map a0) { }
    public void setItems(java.util.List a0) { }
    public void addItems(java.util.List a0) { }
    public void updateItem(java.lang.Object a0) { }
    public void setViewHolderFactory(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter.ViewHolderFactory a0) { }
    public void addAdapterItem(com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter.AdapterItem a0) { }
    public static class AdapterItem {
        public AdapterItem() { }
    }
    public interface Lifecycle {
    }
    public static class ViewHolderFactory {
        public ViewHolderFactory() { }
    }
}
