// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerItem {
    private int id;
    private org.json.JSONObject json;
    public RecyclerItem() { }
    public RecyclerItem(org.json.JSONObject json, int id) { this.json = json; this.id = id; }
    public void setId(int a0) { id = a0; }
    public int getId() { return id; }
    public void setJson(org.json.JSONObject a0) { json = a0; }
    public org.json.JSONObject getData() { return json; }
}
