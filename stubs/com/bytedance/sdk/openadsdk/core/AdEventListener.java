// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdEventListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdEventListener implements android.os.IInterface {
    public android.os.IBinder asBinder() { return null; }
    public AdEventListener() { }
    public void onShow() { }
    public void onClick() { }
    public void onClose() { }
    public void onComplete() { }
    public void onSkip() { }
    public void onError() { }
}
