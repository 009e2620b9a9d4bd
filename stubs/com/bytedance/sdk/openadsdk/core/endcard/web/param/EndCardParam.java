// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.endcard.web.param.EndCardParam: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.endcard.web.param;

public class EndCardParam {
    public EndCardParam() { }
    public <T> T setDelegate(com.bytedance.sdk.openadsdk.core.endcard.web.param.EndCardParam a0) { return null; }
}
