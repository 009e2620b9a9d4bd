// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.ATS: only the members its callers use
// (the service name a class is registered under, and whether one instance serves all).
package com.bytedance.sdk.openadsdk.ats;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ATS {
    String value() default "";
    boolean single() default false;
}
