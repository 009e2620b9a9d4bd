// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class HttpResult {
    public int httpCode;
    public int code;
    public String responseData;
    public Exception exception;
    public int statusCode;
    public String body;
}
