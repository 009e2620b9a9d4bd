// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class PendingIntentHelper {
    public static android.app.PendingIntent createBroadcastPendingIntent(android.content.Context context, int requestCode, android.content.Intent intent) {
        return android.app.PendingIntent.getBroadcast(context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }
    public static android.app.PendingIntent createLaunchPendingIntent(android.content.Context p0, String p1, int p2) { return null; }
    public static android.app.PendingIntent createInstallPendingIntent(android.content.Context p0, java.io.File p1, int p2, boolean p3) { return null; }
}
