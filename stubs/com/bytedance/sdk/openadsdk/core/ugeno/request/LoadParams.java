// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.request.LoadParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.request;

public class LoadParams {
    public LoadParams() { }
    public void setName(java.lang.String a0) { }
    public void setValue(java.lang.String a0) { }
    public void setKey(java.lang.String a0) { }
}
