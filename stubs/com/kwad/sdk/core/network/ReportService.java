// Stand-in for a service of the bundled ad SDK that the first commit lacks: the SDK's services answer its callers
// through one set of members with plain defaults (com.kwad.sdk.service.api.DownloadConfigService).
package com.kwad.sdk.core.network;

public class ReportService extends com.kwad.sdk.service.api.DownloadConfigService {
    public void reportRequest(com.kwad.sdk.core.network.RequestInfo p0) {}
    public void reportResponse(com.kwad.sdk.core.network.NetworkResponse p0) {}
}
