// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.inject.annotation.InjectTarget: only the members its callers use.
package com.bytedance.sdk.component.inject.annotation;

public @interface InjectTarget {
}
