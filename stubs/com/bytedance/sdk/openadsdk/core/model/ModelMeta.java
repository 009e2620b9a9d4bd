// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.ModelMeta: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class ModelMeta {
    public ModelMeta() { }
}
