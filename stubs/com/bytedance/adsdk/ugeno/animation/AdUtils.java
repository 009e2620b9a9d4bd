// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AdUtils: a host callback of a rendered tree that
// takes the widgets' touches (ViewController implements it); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface AdUtils extends TouchListener {
}
