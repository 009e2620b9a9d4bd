// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.action.handler.ActionCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.action.handler;

public class ActionCallback {
    public ActionCallback() { }
}
