// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.logging;

public class SdkLogger {
    public static void setLogger(com.kwad.components.offline.init.OfflineLogger p0) {}
}
