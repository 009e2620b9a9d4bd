// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ResultListener: who an image request answers;
// only the members its callers use.
package com.bytedance.sdk.component.image;

public interface ResultListener {
    void onResult(AdLoadResult result);
    void onError(int code, String message, Throwable error);
}
