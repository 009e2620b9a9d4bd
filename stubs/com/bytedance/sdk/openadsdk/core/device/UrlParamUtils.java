// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.UrlParamUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class UrlParamUtils {
    public UrlParamUtils() { }
    public static java.util.Map<java.lang.String, java.lang.String> parseParams(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.lang.String appendParams(java.lang.String a0, java.util.Map a1) { return ""; }
}
