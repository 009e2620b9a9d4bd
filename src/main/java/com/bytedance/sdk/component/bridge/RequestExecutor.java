/*
 * Front end of the bridge. The constructor picks a JsBridge dispatcher from the builder,
 * initialises it with the builder and an optional UrlPolicy, records the listener and sets both
 * static debug flags. register and registerFactory add handlers to the dispatcher's default
 * handler, put sends events through it, and cancel destroys it and marks the executor closed.
 * After cancel, the other calls report an IllegalStateException through DebugLog2 and then
 * continue to the dispatcher.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.web.WebViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RequestExecutor {
    /**
     * Static and shared by all executors. When it is null, or when caching is off in the builder,
     * no UrlPolicy is looked up.
     */
    public static CacheManager cacheManager;
    private final JsBridge dispatcher;
    private final RequestBuilder builder;
    private final List<BridgeListener> listeners = new ArrayList<>();
    private final WebViewHolder source;
    private volatile boolean closed = false;

    public RequestExecutor(RequestBuilder builder) {
        this.builder = builder;
        // getPolicy throws for keys the manager does not accept, so a bad key makes construction
        // fail.
        UrlPolicy urlPolicy = (builder.cacheEnabled && RequestExecutor.cacheManager != null) ? RequestExecutor.cacheManager.getPolicy(builder.key) : null;
        // With a WebView holder, a supplied cache is preferred and a new WebJsBridge is made
        // otherwise. Without a holder, the builder's cache is used as it is.
        if (builder.webViewHolder != null) {
            if (builder.cache == null) {
                this.dispatcher = new WebJsBridge();
            } else {
                this.dispatcher = builder.cache;
            }
        } else {
            this.dispatcher = builder.cache;
        }
        this.dispatcher.init(builder, urlPolicy);
        this.source = builder.webViewHolder;
        this.listeners.add(builder.listener);
        // Both flags are static, so the most recently built executor sets them for every instance.
        DebugLog2.setDebugEnabled(builder.logEnabled);
        DebugLog.setDebugEnabled(builder.useMemory);
    }

    /**
     * Only reports through DebugLog2; the caller carries on after it returns.
     */
    private void checkNotClosed() {
        if (closed) {
            DebugLog2.throwIfDebug(new IllegalStateException(Decoder.decode(new byte[]{}, 18)));
        }
    }

    public static RequestBuilder builder(WebViewHolder source) {
        return new RequestBuilder(source);
    }

    @AnyThread
    public <T> void put(String eventName, T object) {
        checkNotClosed();
        this.dispatcher.sendEvent(eventName, object);
    }

    /**
     * Delegates with a null group.
     */
    public RequestExecutor register(String methodName, MethodHandler<?, ?> factory) {
        return register(methodName, null, factory);
    }

    /**
     * Returns this so registrations can be chained.
     */
    @UiThread
    public RequestExecutor register(String methodName, String group, MethodHandler<?, ?> factory) {
        checkNotClosed();
        this.dispatcher.defaultHandler.registerHandler(methodName, factory);
        return this;
    }

    public RequestExecutor registerFactory(String methodName, CallbackTask.TaskFactory factory) {
        return registerFactory(methodName, null, factory);
    }

    @UiThread
    public RequestExecutor registerFactory(String methodName, String group, CallbackTask.TaskFactory factory) {
        checkNotClosed();
        dispatcher.defaultHandler.registerFactory(methodName, factory);
        return this;
    }

    /**
     * A call after the first returns at once. closed is set only after destroy completes.
     */
    public void cancel() {
        if (closed) {
            return;
        }
        dispatcher.destroy();
        this.closed = true;
        for (BridgeListener listener : listeners) {
        }
    }
}
