// Stand-in for the bundled ad SDK class com.bytedance.component.sdk.annotation.CallSuper: only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface CallSuper {
}
