// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class PendingIntentHelper {
    public static Object createBroadcastPendingIntent(android.content.Context p0, int p1, android.content.Intent p2) { return null; }
    public static android.app.PendingIntent createLaunchPendingIntent(android.content.Context p0, String p1, int p2) { return null; }
    public static android.app.PendingIntent createInstallPendingIntent(android.content.Context p0, java.io.File p1, int p2, boolean p3) { return null; }
}
