// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.inject.annotation.InjectField: only the members its callers use.
package com.bytedance.sdk.component.inject.annotation;

public @interface InjectField {
}
