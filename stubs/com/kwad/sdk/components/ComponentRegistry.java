// Stand-in for the ad SDK's component registry: each component is registered under the class it serves.
package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentRegistry {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    public static Object get(Class<?> type) { return COMPONENTS.get(type); }

    public static void register(Class<?> type, Object component) { COMPONENTS.put(type, component); }
}
