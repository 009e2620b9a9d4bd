// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.ActionRegistry: only the members its callers use.
package com.bytedance.adsdk.ugeno.core;

public class ActionRegistry {
    public static com.bytedance.adsdk.ugeno.core.ActionCreator getCreator(java.lang.String a0) { return null; }
}
