// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

/** What the download tips card hands its presenters: its ad, root frame, dialog, dialog settings and download helper. */
public class DownloadTipsCallerContext extends com.kwad.sdk.mvp.BaseCallerContext {
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
    public AdDialog tipsDialog;
    public AdDialog.Params tipsConfig;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
}
