// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial;

public class CommercialEventBuilder {
    public static Object create() { return null; }
    public static Object newBuilder() { return null; }
}
