// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.filter.FilterNode: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.filter;

public class FilterNode {
    public FilterNode() { }
}
