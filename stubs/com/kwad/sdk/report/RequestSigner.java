// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The upload server's signing is the ad network's and is not rebuilt: the body goes as Base64 and no header is added.
package com.kwad.sdk.report;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class RequestSigner {
    public static String encode(String body) {
        return Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
    }

    public static void signHeaders(String url, Map<String, String> headers, String body) {
    }
}
