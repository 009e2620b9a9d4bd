// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.bridge;

public interface ScriptHandler {
    String getKey();
    void handle(String data, com.kwad.sdk.core.webview.bridge.ResponseCallback callback);
    void onDestroy();
}
