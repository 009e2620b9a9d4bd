// Stand-in for a service of the bundled ad SDK that the first commit lacks: the SDK's services answer its callers
// through one set of members with plain defaults (com.kwad.sdk.service.api.DownloadConfigService).
package com.kwad.sdk.service.provider;

public class DownloadConfigService extends com.kwad.sdk.service.api.DownloadConfigService {
    public boolean isAdBrowseDisabled() { return false; }
}
