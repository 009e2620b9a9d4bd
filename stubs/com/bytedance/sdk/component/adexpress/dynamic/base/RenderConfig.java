// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.base.RenderConfig: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.base;

public class RenderConfig {
}
