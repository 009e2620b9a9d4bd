/*
 * Mutable, chainable settings for a RequestExecutor. Setters write public fields and return this,
 * and build runs validate before handing this same builder to the executor constructor, which
 * reads the fields directly. The two constructors differ only in the WebView holder and in the
 * decoded default url and key. whitelist and blacklist start empty and keep insertion order.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;

import android.content.Context;
import android.text.TextUtils;

import com.stringcodec.text.runtime.StringDecoder;
import com.bytedance.sdk.component.web.WebViewHolder;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestBuilder {

    /**
     * Final and created in each constructor, so callers fill these sets rather than replace them.
     */
    public final Set<String> blacklist;
    public final Set<String> whitelist;
    public Set<String> allowedNames;
    public ResponseConverter responseConverter;
    public boolean async;
    public String url;
    public Context context;
    public String key;
    public BridgeListener listener;
    public BridgeLogger logger;
    public JsonConverter converter;
    public JsBridge cache;
    public boolean customHandler;
    public BridgeConfig.RequestHandler requestHandler;
    public boolean cacheEnabled;
    public boolean logEnabled;
    public boolean force;
    public boolean useMemory;
    public WebViewHolder webViewHolder;

    public RequestBuilder(WebViewHolder webViewHolder) {
        this.url = Decoder.decode(new byte[]{}, 107);
        this.key = StringDecoder.decode(new byte[]{}, 103);
        this.whitelist = new LinkedHashSet<>();
        this.blacklist = new LinkedHashSet<>();
        this.webViewHolder = webViewHolder;
    }

    public RequestBuilder() {
        this.url = StringDecoder.decode(new byte[]{}, 162);
        this.key = Decoder.decode(new byte[]{}, 140);
        this.whitelist = new LinkedHashSet<>();
        this.blacklist = new LinkedHashSet<>();
    }

    /**
     * Passes only when there is a dispatch source (a WebView holder, the customHandler flag or a
     * JsBridge cache), a non-empty url whenever a holder is set, and a converter. Otherwise it
     * throws IllegalArgumentException. Example: holder set, url "" and converter set fails; no
     * holder, cache set and converter set passes.
     */
    private void validate() {
        if ((this.webViewHolder != null || this.customHandler || this.cache != null)
                && (!TextUtils.isEmpty(url) || this.webViewHolder == null)
                && this.converter != null) {
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 163));
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * The executor constructor copies this value into DebugLog's static debug flag.
     */
    public RequestBuilder setUseMemory(boolean useMemory) {
        this.useMemory = useMemory;
        return this;
    }

    public RequestBuilder setCache(JsBridge cache) {
        this.cache = cache;
        return this;
    }

    /**
     * The executor stores this builder itself, not a copy.
     */
    public RequestExecutor build() {
        validate();
        return new RequestExecutor(this);
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Wraps the serializer in a JsonConverter; validate fails unless this has been called.
     */
    public RequestBuilder setConverter(JsonSerializer converter) {
        this.converter = JsonConverter.of(converter);
        return this;
    }

    public RequestBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }


    /**
     * Only sets the flag, and no setter here clears it.
     */
    public RequestBuilder setForce() {
        force = true;
        return this;
    }
}
