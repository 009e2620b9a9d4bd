// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Dispatcher: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Dispatcher {
    public void setMaxRequests(int a0) { }
    public int getMaxRequests() { return 0; }
    public void setMaxRequestsPerHost(int a0) { }
    public java.util.concurrent.ExecutorService executorService() { return null; }
}
