// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.model;

public class UgenoModel {
    public UgenoModel() { }
    public void setKey(java.lang.String a0) { }
    public void setValue(java.lang.String a0) { }
    public void setId(java.lang.String a0) { }
}
