// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.render.RenderLifecycle: the lifecycle side of a renderer (BaseWebRender implements it; no
// caller calls a member of its own on it).
package com.bytedance.sdk.component.adexpress.render;

public interface RenderLifecycle {
}
