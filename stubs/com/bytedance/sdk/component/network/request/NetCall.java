// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetCall: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class NetCall {
    public NetCall() { }
}
