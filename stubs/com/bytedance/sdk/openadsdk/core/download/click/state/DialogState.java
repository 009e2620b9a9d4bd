// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.state.DialogState: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.state;

public class DialogState {
    public static boolean isShowing;
    public DialogState() { }
}
