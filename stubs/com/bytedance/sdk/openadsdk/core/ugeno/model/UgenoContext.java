// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoContext: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.model;

public class UgenoContext {
    public UgenoContext() { }
    public void setValue(java.lang.String a0) { }
    public void setName(java.lang.String a0) { }
}
