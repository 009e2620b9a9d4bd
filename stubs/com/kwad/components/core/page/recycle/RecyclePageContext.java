// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page.recycle;

public class RecyclePageContext {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
}
