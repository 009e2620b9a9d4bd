// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private final long initTimestamp = android.os.SystemClock.elapsedRealtime();

    public static SdkCore getInstance() { return INSTANCE; }

    public long getInitTimestamp() { return initTimestamp; }
}
