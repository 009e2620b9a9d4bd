// Stand-in for the bundled ad SDK class com.bytedance.component.sdk.annotation.FloatRange: only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface FloatRange {
    double from() default Double.NEGATIVE_INFINITY;
    double to() default Double.POSITIVE_INFINITY;
}
