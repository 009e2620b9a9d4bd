// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.security;

public interface RequestCryptor extends Encryptor {
    void sendReport(String str, java.util.Map<String, String> headers, String body);
    String encrypt(String src);
    void putHeaders(java.util.Map<String, String> headers);
    String getResponseData(String response);
}
