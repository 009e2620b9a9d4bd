// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class HttpResult {
    public Object httpCode;
    public Object code;
    public Object responseData;
    public Exception exception;
    public Object statusCode;
    public String body;
}
