// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogCallback {
    public DialogCallback() { }
}
