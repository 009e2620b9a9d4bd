// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.adapter.listener.callback.DialogCloseListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.listener.callback;

public class DialogCloseListener {
    public DialogCloseListener() { }
    public void onClose() { }
}
