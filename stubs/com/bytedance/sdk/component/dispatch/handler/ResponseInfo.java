// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.dispatch.handler.ResponseInfo: only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class ResponseInfo {
    public boolean aborted;
    public int code;
    public java.lang.Object detail;
    public java.lang.String message;
    public boolean ok;
    public java.lang.Object statusCode;
    public java.lang.Object success;
    public java.lang.String url;
    public ResponseInfo() { }
}
