// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.condition.ActionGuard: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.condition;

public class ActionGuard {
    public ActionGuard() { }
    public int execute(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.condition.ActionHolder a1) { return 0; }
}
