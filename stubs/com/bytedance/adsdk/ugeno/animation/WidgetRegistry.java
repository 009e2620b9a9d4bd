// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetRegistry: the widget factories by node
// kind (the SDK registers its widgets; nothing in this tree does); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WidgetRegistry {
    private static final Map<String, WidgetFactory> FACTORIES = new ConcurrentHashMap<>();

    public static void register(String kind, WidgetFactory factory) { FACTORIES.put(kind, factory); }

    public static WidgetFactory find(String kind) { return kind == null ? null : FACTORIES.get(kind); }
}
