// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ViewEventListener: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface ViewEventListener {
    void onFirstEntry();
}
