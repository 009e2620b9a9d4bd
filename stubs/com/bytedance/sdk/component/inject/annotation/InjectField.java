// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.inject.annotation.InjectField: marks a field that the
// SDK's injector (not here) fills with the value it holds under the key. Only the members its callers use.
package com.bytedance.sdk.component.inject.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface InjectField {
    String key() default "";
}
