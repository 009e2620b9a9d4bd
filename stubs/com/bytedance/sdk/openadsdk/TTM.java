// Stand-in for the bundled ad SDK annotation com.bytedance.sdk.openadsdk.TTM: only the members its callers use.
// The action number a logger method is registered under.
package com.bytedance.sdk.openadsdk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface TTM {
    int value();
}
