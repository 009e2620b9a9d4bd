// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.viewpager.ViewPager: only the members its callers use.
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    public interface PageTransformer {
        void transformPage(android.view.View a0, float a1);
    }
}
