// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener: what
// the reward page's top bar reports its button presses to (the default, full-screen and card kinds); nothing in the tree
// calls a member of it.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayoutListener {
}
