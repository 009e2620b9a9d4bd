// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.params.UgenoParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.params;

public class UgenoParams {
    public UgenoParams() { }
    public void setName(java.lang.String a0) { }
    public void setValue(java.lang.String a0) { }
    public void setTitle(java.lang.String a0) { }
}
