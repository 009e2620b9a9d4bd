// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.adclick.handler;

public class AdClickHandler {
    public static class ClickParams {
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    }
}
