// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.RenderEventListener: a renderer that takes view events (BaseWebRender implements it; no
// caller calls a member of its own on it).
package com.bytedance.sdk.component.adexpress;

public interface RenderEventListener {
}
