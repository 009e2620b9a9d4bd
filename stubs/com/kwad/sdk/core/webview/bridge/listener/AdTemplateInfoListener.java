// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.bridge.listener;

public interface AdTemplateInfoListener {
    void onAdTemplateInfoChanged(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo);
}
