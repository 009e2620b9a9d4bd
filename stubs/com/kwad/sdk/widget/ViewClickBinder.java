// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public class ViewClickBinder {
    public ViewClickBinder() {}
    public ViewClickBinder(android.widget.Button p0, com.kwad.sdk.core.download.intent.DownloadStatusAdapter p1) {}
    public ViewClickBinder(android.view.View p0, com.kwad.sdk.core.download.intent.DownloadStatusAdapter p1) {}
}
