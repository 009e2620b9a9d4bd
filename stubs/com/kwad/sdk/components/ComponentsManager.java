// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public class ComponentsManager {
    // no optional SDK component is loaded on this host
    public static <T> T get(Class<T> type) { return null; }
}
