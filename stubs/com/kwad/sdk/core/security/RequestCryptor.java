// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.security;

public interface RequestCryptor {
    void sendReport(String str, java.util.Map headers, String body);
    String encrypt(String src);
    Object EncodingUtils = null;
    void putHeaders(java.util.Map headers);
    String getResponseData(String response);
}
