// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.style.ComponentStyle: only the members its callers use.
package com.bytedance.adsdk.ugeno.component.style;

public class ComponentStyle {
}
