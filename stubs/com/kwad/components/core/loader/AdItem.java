// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.loader;

public class AdItem {
    public static java.util.List<com.kwad.sdk.core.response.model.AdTemplate> toTemplates(java.util.List p0) { return new java.util.ArrayList<>(); }
}
