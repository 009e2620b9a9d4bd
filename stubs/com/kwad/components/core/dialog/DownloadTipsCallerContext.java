// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

public class DownloadTipsCallerContext {
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
}
