// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.fetch.UrlRequest: only the members its callers use.
package com.bytedance.sdk.component.client.fetch;

public class UrlRequest {
    public static <T> T newCall(java.lang.Object a0) { return null; }
}
