// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.fetch.Fetcher: only the members its callers use.
package com.bytedance.sdk.component.client.fetch;

public class Fetcher {
    public void setUrl(java.lang.String a0) { }
    public void initPaths(java.lang.String a0, java.lang.String a1) { }
    public <T> T fetch(com.bytedance.sdk.component.client.callback.ResponseCallback a0) { return null; }
}
