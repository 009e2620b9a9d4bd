// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class NetworkError {
    public static final NetworkError NETWORK_ERROR = new NetworkError(-1, "network error");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "timeout");
    public static final NetworkError UNKNOWN_ERROR = new NetworkError(-3, "unknown error");
    public static final NetworkError LOAD_ERROR = new NetworkError(-4, "load error");
    public static final NetworkError REQUEST_ERROR = new NetworkError(-5, "request error");
    public static final NetworkError PARSE_ERROR = new NetworkError(-6, "parse error");
    public static final NetworkError EMPTY_DATA = new NetworkError(-7, "empty data");

    public final int errorCode;
    public final String msg;

    public NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
