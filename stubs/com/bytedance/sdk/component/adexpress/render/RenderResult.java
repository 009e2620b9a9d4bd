// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderResult: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
}
