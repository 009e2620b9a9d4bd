// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.api.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.widget.RemoteViews;

/** The SDK API's notification builder: the platform's Notification.Builder under the names its callers use. */
public class KsNotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(android.content.Context context, String channelId) {
            builder = android.os.Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setWhen(long when) { builder.setWhen(when); return this; }
        public Builder setOngoing(boolean ongoing) { builder.setOngoing(ongoing); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setOnlyAlertOnce(boolean onlyOnce) { builder.setOnlyAlertOnce(onlyOnce); return this; }
        public Builder setPriority(int priority) { builder.setPriority(priority); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        public Builder setDeleteIntent(PendingIntent intent) { builder.setDeleteIntent(intent); return this; }
        public Builder setDecoratedCustomStyle() { builder.setStyle(new Notification.DecoratedCustomViewStyle()); return this; }
        public Builder setCustomBigContentView(RemoteViews views) { builder.setCustomBigContentView(views); return this; }
        public Builder setCustomContentView(RemoteViews views) { builder.setCustomContentView(views); return this; }
        public void setContent(RemoteViews views) { builder.setContent(views); }
        public Notification build() { return builder.build(); }
    }
}
