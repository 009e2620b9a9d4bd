// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.theme.ActivityListener: a renderer told of its activity's and theme's changes (BaseWebRender implements it; no
// caller calls a member of its own on it).
package com.bytedance.sdk.component.adexpress.theme;

public interface ActivityListener {
}
