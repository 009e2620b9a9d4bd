// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.appinfo.AppInfoListener: a page (the context) that is
// told the download state of the app it shows. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface AppInfoListener {
    void setStatus(int status);
}
