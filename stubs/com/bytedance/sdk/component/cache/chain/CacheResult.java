// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.chain.CacheResult: only the members its callers use.
package com.bytedance.sdk.component.cache.chain;

public class CacheResult {
    public CacheResult() { }
    public <T> T getMode() { return null; }
    public boolean isCacheHit() { return false; }
    public void setMessage(java.lang.String a0) { }
    public void setSuccess(boolean a0) { }
    public boolean isSuccess() { return false; }
}
