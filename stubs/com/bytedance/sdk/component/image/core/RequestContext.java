// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.RequestContext: one image request as it
// goes through the engine's stages (each stage hands on to the next with setStage or moveTo); only the members its
// callers use.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.AdRequestParams;
import com.bytedance.sdk.component.image.CachePolicy;
import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.ResultListener;
import com.bytedance.sdk.component.image.chain.RequestStage;

public class RequestContext {
    private final RequestEngine engine;
    private final String url;
    private final int mode;
    private final RequestOptions options;
    private final CachePolicy cachePolicy;
    private final ResultListener listener;
    private String key;
    private RequestStage next;
    private boolean running;
    private int dataSize;
    private boolean silent;
    private Object meta;
    private ErrorResult error;

    /** mode 1 or 2: a bitmap is wanted; 3: the raw bytes. */
    public RequestContext(RequestEngine engine, String url, int mode, RequestOptions options, CachePolicy cachePolicy,
                          ResultListener listener) {
        this.engine = engine;
        this.url = url;
        this.mode = mode;
        this.options = options;
        this.cachePolicy = cachePolicy;
        this.listener = listener;
    }

    /** Runs the stage, then each stage that it and the ones after it set, in turn. */
    public void setStage(RequestStage stage) {
        next = stage;
        if (running) return;
        running = true;
        try {
            while (next != null) {
                RequestStage current = next;
                next = null;
                current.handle(this);
            }
        } finally {
            running = false;
        }
    }

    public void moveTo(RequestStage stage) { setStage(stage); }

    public RequestEngine getEngine() { return engine; }
    public RequestEngine getLoader() { return engine; }
    public RequestOptions getOptions() { return options; }
    public CachePolicy getCachePolicy() { return cachePolicy; }
    public ResultListener getListener() { return listener; }
    public String getUrl() { return url; }
    public int getMode() { return mode; }
    public int getSourceType() { return 0; }
    public Object getParams() { return null; }
    public Object getBodyData() { return null; }
    public AdRequestParams getRequestParams() { return null; }
    public boolean isSkipMemory() { return false; }
    public boolean isForceSourceLookup() { return false; }

    /** One key names the request in every cache and among the requests waiting for the same image. */
    public void setKey(String key) { this.key = key; }
    public String getKey() { return key; }
    public String getCacheKey() { return key; }
    public String getDiskKey() { return key; }
    public String getRequestKey() { return key; }
    public String getGroupKey() { return key; }

    public void setDataSize(int dataSize) { this.dataSize = dataSize; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void setMeta(Object meta) { this.meta = meta; }
    public void setError(ErrorResult error) { this.error = error; }
}
