// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.ModelInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class ModelInfo {
    public ModelInfo() { }
}
