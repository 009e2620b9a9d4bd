// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPager {
    public DrawPager() { }
    public static class PageListener {
        public PageListener() { }
        public void onInit() { }
        public void onPageSelected(boolean a0, int a1, boolean a2) { }
        public void onPageUnselected(boolean a0, int a1) { }
    }
}
