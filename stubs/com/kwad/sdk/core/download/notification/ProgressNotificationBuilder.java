// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.download.notification;

public class ProgressNotificationBuilder {
    public android.widget.RemoteViews build() { return null; }
    public void setIcon(android.graphics.Bitmap p0) {}
    public void setName(String p0) {}
    public void setStatus(String p0) {}
    public void setSize(String p0) {}
    public void setPercentNum(String p0) {}
    public void setProgress(int p0, int p1, boolean p2) {}
    public void setControlBtnPaused(boolean p0) {}
    public static com.kwad.sdk.core.download.notification.ProgressNotificationBuilder create(android.content.Context p0, Object p1, Object p2) { return null; }
}
