// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public static class Builder {
        public Object setWhen(long p0) { return null; }
        public android.widget.RemoteViews build() { return null; }
        public Object setDecoratedCustomStyle() { return null; }
        public void setContent(android.widget.RemoteViews p0) {}
        public void setDeleteIntent(Object p0) {}
        public Builder() {}
        public Builder(android.content.Context p0, String p1) {}
    }
}
