// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.Util: only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

public class Util {
    public static final int DEFAULT_CHARSET = 1;
    public Util() { }
}
