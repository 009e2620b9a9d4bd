// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onBind();
    void onUnbind();
    void onApkStatusChanged(String packageName);
    void onApkInstalled(String packageName);
    void onAdTemplateInfoChanged(com.kwad.sdk.core.response.base.JsonParseable adTemplateInfo);
    void onApkInfoClick(android.view.View view);
    void onApkInfoShow(android.view.View view);
    void onAdTemplateInfoChanged(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo);
}
