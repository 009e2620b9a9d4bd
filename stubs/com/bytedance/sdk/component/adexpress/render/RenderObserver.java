// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderObserver: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderObserver {
}
