// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.DynamicViewProvider: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core;

public interface DynamicViewProvider {
}
