// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.download.notification;

public class NotificationBuilder {
    public static com.kwad.sdk.core.download.notification.NotificationBuilder create(android.content.Context p0) { return null; }
    public android.widget.RemoteViews build() { return null; }
    public void setIcon(android.graphics.Bitmap p0) {}
    public void setName(String p0) {}
    public void setStatus(String p0) {}
    public void setSize(String p0) {}
    public void setInstallText(String p0) {}
}
