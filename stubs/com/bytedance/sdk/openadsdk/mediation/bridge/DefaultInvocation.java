// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.bridge.DefaultInvocation: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public class DefaultInvocation {
    public DefaultInvocation() { }
}
