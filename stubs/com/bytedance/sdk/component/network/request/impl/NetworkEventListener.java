// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.impl.NetworkEventListener: only the members its callers use.
package com.bytedance.sdk.component.network.request.impl;

public interface NetworkEventListener {
    void onConnectFailed(com.bytedance.sdk.component.http.core.HttpCall a0, java.net.InetSocketAddress a1, java.net.Proxy a2, com.bytedance.sdk.component.http.core.HttpProtocol a3, java.io.IOException a4);
    void onCallFailed(com.bytedance.sdk.component.http.core.HttpCall a0, java.io.IOException a1);
}
