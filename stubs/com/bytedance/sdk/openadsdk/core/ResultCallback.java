// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ResultCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ResultCallback implements android.os.IInterface {
    public android.os.IBinder asBinder() { return null; }
    public ResultCallback() { }
    public <T> T getResult(int a0) { return null; }
}
