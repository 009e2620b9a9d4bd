// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.loader;

public class AdItem {
    public static java.util.Collection toTemplates(java.util.List p0) { return null; }
}
