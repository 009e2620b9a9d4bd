// Stand-in for the bundled ad SDK class guard.security.sdk.client.api.TokenClient: only the members its callers use.
package guard.security.sdk.client.api;

public class TokenClient {
    public guard.security.sdk.client.api.TokenClient core;
    public TokenClient() { }
    public void report(java.lang.String a0) { }
    public void setExtraInfo(java.lang.String a0) { }
    public java.util.Map<java.lang.String, java.lang.String> request(java.lang.String a0, byte[] a1) { return new java.util.HashMap<>(); }
}
