// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.state.DialogState: whether the SDK's
// download dialog is on screen (that dialog is absent here, so nothing sets it). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.state;

public class DialogState {
    public static boolean isShowing;
}
