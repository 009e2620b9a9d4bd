// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

public class DownloadTipsBasePresenter {
    public void onBind() {}
    public void onCreate() {}
    public void onDestroy() {}
    public void onUnbind() {}
}
