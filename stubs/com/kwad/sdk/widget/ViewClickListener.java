// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public interface ViewClickListener {
    void onDownloadFailed();
    void onDownloadFinished();
    void onIdle();
    void onInstalled();
    void onPaused(int i);
    void onProgressUpdate(int i);
    void onAdClick(android.view.View view);
    void onDownloadStarted();
    void onClick(android.view.View view);
}
