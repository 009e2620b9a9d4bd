// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.Util: only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

public class Util {
    public static java.nio.charset.Charset DEFAULT_CHARSET;
}
