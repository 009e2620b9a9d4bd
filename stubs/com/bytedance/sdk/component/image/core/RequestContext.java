// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class RequestContext extends com.bytedance.sdk.component.image.core.RequestEngine {
    public RequestContext() { }
    public int getSourceType() { return 0; }
    public void setDataSize(int a0) { }
    public void moveTo(com.bytedance.sdk.component.image.chain.AbstractStage a0) { }
    public com.bytedance.sdk.component.image.ResultListener getListener() { return null; }
    public java.lang.String getGroupKey() { return ""; }
    public com.bytedance.sdk.component.image.core.RequestContext getEngine() { return this; }
    public com.bytedance.sdk.component.image.core.RequestContext getOptions() { return this; }
    public <T> T getDiskKey() { return null; }
    public void setSilent(boolean a0) { }
    public <T> T getRequestParams() { return null; }
    public <T> T getBodyData() { return null; }
    public <T> T getParams() { return null; }
    public <T> T getUrl() { return null; }
    public <T> T getKey() { return null; }
    public int getMode() { return 0; }
    public boolean isSkipMemory() { return false; }
    public java.lang.String getCacheKey() { return ""; }
    public com.bytedance.sdk.component.image.CachePolicy getCachePolicy() { return null; }
    public boolean isForceSourceLookup() { return false; }
    public com.bytedance.sdk.component.image.core.RequestContext getLoader() { return this; }
    public void setKey(java.lang.String a0) { }
    public java.lang.String getRequestKey() { return ""; }
    public com.bytedance.sdk.component.image.KeyValueCache getTargetCache(com.bytedance.sdk.component.image.CachePolicy a0) { return null; }
    public com.bytedance.sdk.component.image.KeyValueCache getCache(com.bytedance.sdk.component.image.CachePolicy a0) { return null; }
    public java.util.Collection<com.bytedance.sdk.component.image.CacheSource> getCacheSources() { return new java.util.ArrayList<>(); }
    public com.bytedance.sdk.component.image.core.RequestContext getBitmapCache(java.lang.Object a0) { return this; }
    public java.util.Collection<com.bytedance.sdk.component.image.BitmapSource> getSources() { return new java.util.ArrayList<>(); }
    public void setMeta(java.lang.Object a0) { }
    public java.util.Map<java.lang.String, java.util.List<com.bytedance.sdk.component.image.core.RequestContext>> getPendingRequests() { return new java.util.HashMap<>(); }
    public com.bytedance.sdk.component.image.core.RequestContext getDiskCache(com.bytedance.sdk.component.image.RequestOptions a0) { return this; }
    public com.bytedance.sdk.component.image.KeyGenerator getKeyGenerator() { return null; }
    public android.graphics.Bitmap get(java.lang.Object a0) { return null; }
    public boolean isLocalOnly() { return false; }
    public boolean isDiskCacheEnabled() { return false; }
    public void setStage(java.lang.Object a0) { }
}
