// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ResultListener: only the members its callers use.
package com.bytedance.sdk.component.image;

public class ResultListener {
    public ResultListener() { }
    public void onError(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public <T> T onError(int a0, java.lang.String a1, java.lang.RuntimeException a2) { return null; }
}
