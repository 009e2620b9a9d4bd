// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.call.ConnectionInputStream: only the members its callers use.
package com.bytedance.sdk.component.net.client.call;

public class ConnectionInputStream extends java.io.FilterInputStream {
    private final java.net.HttpURLConnection connection;

    /** The body stream of a connection; closing it also disconnects. */
    public ConnectionInputStream(java.io.InputStream in, java.net.HttpURLConnection connection) {
        super(in);
        this.connection = connection;
    }

    @Override
    public void close() throws java.io.IOException {
        try {
            super.close();
        } finally {
            connection.disconnect();
        }
    }
}
