// Stand-in for the bundled ad SDK class guard.security.sdk.client.api.OpenOptions: only the members its callers use.
package guard.security.sdk.client.api;

public class OpenOptions {
    public OpenOptions() { }
    public static class CacheKey {
        public CacheKey() { }
        public CacheKey(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3) { }
        public <T> T setTokenObserver(com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver a0) { return null; }
        public void addOption(java.lang.String a0, java.lang.String a1) { }
        public void setRequestId(java.lang.String a0) { }
        public void setExtraInfo(java.lang.String a0) { }
        public void setMode(int a0) { }
        public <T> T build() { return null; }
    }
}
