// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.style.StyleInfo: only the members its callers use.
package com.bytedance.adsdk.ugeno.component.style;

public class StyleInfo extends com.bytedance.adsdk.ugeno.core.effect.BackgroundHelper {
}
