// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feedback.model.filter.FilterNode: only the members its callers use.
package com.bytedance.sdk.openadsdk.feedback.model.filter;

public class FilterNode extends com.bytedance.sdk.openadsdk.api.model.filter.FilterNode {
    public FilterNode() { }
    public FilterNode(java.lang.Object a0) { }
    public void addChild(com.bytedance.sdk.openadsdk.feedback.model.filter.FilterNode a0) { }
    public java.lang.String getName() { return ""; }
    public boolean hasChildren() { return false; }
    public java.util.List<com.bytedance.sdk.openadsdk.feedback.model.filter.FilterNode> getChildren() { return new java.util.ArrayList<>(); }
    public boolean isValid() { return false; }
    public java.lang.String getId() { return ""; }
    public boolean isSelected() { return false; }
    public void setSelected(boolean a0) { }
}
