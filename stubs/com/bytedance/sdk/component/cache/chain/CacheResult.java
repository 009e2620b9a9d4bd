// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.chain.CacheResult: what a cache layer answers when
// it is told an upload's outcome (whether it took the events, and a message). Its callers also read these as getMode and
// isCacheHit.
package com.bytedance.sdk.component.cache.chain;

public class CacheResult {
    private boolean success;
    private String message;

    public void setSuccess(boolean success) { this.success = success; }
    public boolean isSuccess() { return success; }
    public boolean isCacheHit() { return success; }
    public void setMessage(String message) { this.message = message; }
    public String getMode() { return message; }
}
