// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.event.Builder: the live plug-in's event record,
// set fluently (tag, label, category, value, extra value, extra-params callback); the SDK's log uploader that would send it is
// not here. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.event;

public class Builder {
    private String tag, label, category, value, extValue;
    private com.bytedance.sdk.openadsdk.stats.extra.ExtraParamsCallback extraCallback;
    public Builder() { }
    public Builder setTag(java.lang.String a0) { tag = a0; return this; }
    public Builder setLabel(java.lang.String a0) { label = a0; return this; }
    public Builder setCategory(java.lang.String a0) { category = a0; return this; }
    public Builder setValue(java.lang.String a0) { value = a0; return this; }
    public Builder setExtValue(java.lang.String a0) { extValue = a0; return this; }
    public Builder setExtraCallback(com.bytedance.sdk.openadsdk.stats.extra.ExtraParamsCallback a0) { extraCallback = a0; return this; }
}
