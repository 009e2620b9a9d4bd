// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ComponentFactory: only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ComponentFactory {
    public static <T> T getBuilder(java.lang.Object a0) { return null; }
}
