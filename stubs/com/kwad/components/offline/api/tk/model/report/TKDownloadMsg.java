// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public Object setDownloadState(int p0) { return null; }
    public Object setRetryCount(Object p0) { return null; }
}
