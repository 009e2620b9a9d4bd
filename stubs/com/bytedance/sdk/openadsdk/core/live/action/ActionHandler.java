// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.ActionHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public class ActionHandler {
    public ActionHandler() { }
}
