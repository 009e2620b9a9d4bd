// Stand-in for a service of the bundled ad SDK that the first commit lacks: the SDK's services answer its callers
// through one set of members with plain defaults (com.kwad.sdk.service.api.DownloadConfigService).
package com.kwad.sdk.service.api;

public class ExceptionService extends com.kwad.sdk.service.api.DownloadConfigService {
}
