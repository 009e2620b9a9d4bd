// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.impl.HttpNetCall: only the members its callers use.
package com.bytedance.sdk.component.network.request.impl;

public class HttpNetCall extends com.bytedance.sdk.component.network.request.NetCall {
    public HttpNetCall() { }
    public HttpNetCall(java.lang.Object a0) { }
}
