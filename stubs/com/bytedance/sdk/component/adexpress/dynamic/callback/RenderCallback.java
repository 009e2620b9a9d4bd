// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class RenderCallback {
}
