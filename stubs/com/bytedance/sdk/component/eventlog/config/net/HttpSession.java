// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.net.HttpSession: only the members its callers use.
package com.bytedance.sdk.component.eventlog.config.net;

public class HttpSession {
    public HttpSession() { }
}
