// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.RenderEventListener: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class RenderEventListener {
}
