// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.ImageTarget: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class ImageTarget extends com.bytedance.adsdk.ugeno.animation.AnimatorSpec {
}
