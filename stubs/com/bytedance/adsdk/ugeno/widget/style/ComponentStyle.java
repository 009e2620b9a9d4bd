// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.style.ComponentStyle: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.style;

public class ComponentStyle {
}
