// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.scene;

public class TemplateWrapper {
    public TemplateWrapper() {}
    public TemplateWrapper(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) {}
}
