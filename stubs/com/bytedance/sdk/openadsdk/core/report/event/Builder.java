// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.event.Builder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.event;

public class Builder {
    public Builder() { }
    public com.bytedance.sdk.openadsdk.core.report.event.Builder setTag(java.lang.String a0) { return this; }
    public <T> T setLabel(java.lang.String a0) { return null; }
}
