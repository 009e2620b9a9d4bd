// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.mvp;

/** What a page hands its presenters when they are bound: at least its ad. */
public class BaseCallerContext {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
}
