// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogBuilder {
    public DialogBuilder() { }
    public <T> T builder() { return null; }
}
