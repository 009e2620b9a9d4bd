// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.dispatch.handler.ResponseInfo: the outcome of one upload
// (made as success, code, message, aborted, error key; its readers also name these ok, statusCode, detail and url).
package com.bytedance.sdk.component.dispatch.handler;

public class ResponseInfo {
    public final boolean ok;
    public final boolean success;
    public final int statusCode;
    public final int code;
    public final String message;
    public final String detail;
    public final boolean aborted;
    public final String url;

    public ResponseInfo(boolean success, int code, String message, boolean aborted, String url) {
        this.ok = success;
        this.success = success;
        this.statusCode = code;
        this.code = code;
        this.message = message;
        this.detail = message;
        this.aborted = aborted;
        this.url = url;
    }
}
