// Stand-in for the bundled ad SDK annotation com.bytedance.sdk.openadsdk.TTC: only the members its callers use.
// Names the logger a class registers as.
package com.bytedance.sdk.openadsdk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface TTC {
    java.lang.String value();
}
