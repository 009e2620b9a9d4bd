// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.hostname.DistinguishedNameParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin.hostname;

public class DistinguishedNameParser {
    public DistinguishedNameParser() { }
    public DistinguishedNameParser(javax.security.auth.x500.X500Principal a0) { }
    public java.lang.String findMostSpecific(java.lang.String a0) { return ""; }
}
