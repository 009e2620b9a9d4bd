// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public class ComponentManager {
    public static com.kwad.sdk.components.ExtComponent get(Class p0) { return null; }
}
