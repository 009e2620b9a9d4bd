// Stand-in for the ad SDK's component lookup under the name the cache debug uses: the component registry's.
package com.kwad.sdk.components;

public class ComponentsHolder {
    public static Object get(Class<?> type) { return ComponentRegistry.get(type); }
}
