// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.http.RequestTiming: only the members its callers use.
package com.bytedance.sdk.component.imageloader.http;

public class RequestTiming {
    public void setStartTime(long a0) { }
    public void setResponseTime(long a0) { }
    public void setEndTime(long a0) { }
}
