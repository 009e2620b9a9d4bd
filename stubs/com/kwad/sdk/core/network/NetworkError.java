// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class NetworkError {
    public int errorCode;
    public static com.kwad.sdk.core.network.NetworkError EMPTY_DATA;
    public String msg;
    public static com.kwad.sdk.core.network.NetworkError PARSE_ERROR;
    public static int NETWORK_ERROR;
    public static int LOAD_ERROR;
    public static com.kwad.sdk.core.network.NetworkError REQUEST_ERROR;
    public static int TIMEOUT;
    public static int UNKNOWN_ERROR;
}
