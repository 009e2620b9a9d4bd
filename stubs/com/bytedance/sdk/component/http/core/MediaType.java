// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.MediaType: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class MediaType {
    public static <T> T parse(java.lang.String a0) { return null; }
}
