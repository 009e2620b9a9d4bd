// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.net.codec.ResponseDecoder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net.codec;

public class ResponseDecoder {
    public ResponseDecoder() { }
    public static org.json.JSONObject decode(java.lang.String a0) { return null; }
}
