// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Protocol: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Protocol {
    public static com.bytedance.sdk.component.net.http.Protocol HTTP_1_1;
}
