// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitor {
    public static void init(com.kwad.sdk.core.response.base.JsonParseable p0) {}
}
