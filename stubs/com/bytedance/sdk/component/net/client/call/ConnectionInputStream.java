// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.call.ConnectionInputStream: only the members its callers use.
package com.bytedance.sdk.component.net.client.call;

public class ConnectionInputStream {
    public ConnectionInputStream() { }
}
