// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// A request's record; its error message is the commercial error record's (RequestReporter sets it through that type).
package com.kwad.sdk.core.network;

public class RequestInfo extends com.kwad.sdk.commercial.position.ErrorRecord {
    public String url;
    public String host;
    public int httpCode;
    public String tag;
    public int hasError;
}
