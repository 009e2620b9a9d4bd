// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

/** What the second confirm dialog hands its presenters: the click it confirms and the dialog itself. */
public class SecondConfirmCallerContext extends com.kwad.sdk.mvp.CallerContext {
    public com.kwad.components.core.adclick.handler.AdClickHandler.ClickParams adInfoHolder;
    public SecondConfirmDialog dialog;
}
