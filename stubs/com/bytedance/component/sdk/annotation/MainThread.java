// Stand-in for the bundled ad SDK class com.bytedance.component.sdk.annotation.MainThread: only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface MainThread {
}
