// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class ReportService {
    public void reportRequest(com.kwad.sdk.core.network.RequestInfo p0) {}
    public void reportResponse(com.kwad.sdk.core.network.NetworkResponse p0) {}
}
