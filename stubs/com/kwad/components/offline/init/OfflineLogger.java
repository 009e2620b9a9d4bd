// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.init;

public class OfflineLogger {
    public OfflineLogger() {}
    public OfflineLogger(Object p0) {}
}
