// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ComponentBuilder: only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ComponentBuilder {
}
