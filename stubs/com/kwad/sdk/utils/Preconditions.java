// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class Preconditions {
    public static void checkNotNull(android.content.Context p0) {}
    public static void checkNotNulls(String p0, com.kwad.sdk.core.videocache.VideoCacheInfo p1) {}
    public static void checkNotEmpty(String p0) {}
    public static void checkNotNull(android.database.sqlite.SQLiteDatabase p0) {}
}
