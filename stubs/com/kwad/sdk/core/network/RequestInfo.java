// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class RequestInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public CharSequence url;
    public Object errorMsg;
    public Object host;
    public Object httpCode;
    public Object tag;
    public Object hasError;
}
