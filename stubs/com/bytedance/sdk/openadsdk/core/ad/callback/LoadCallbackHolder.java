// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallbackHolder: the loader's
// listener under the full-screen loader's name (AdLoadListener holds its callbacks).
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class LoadCallbackHolder extends AdLoadListener {
}
