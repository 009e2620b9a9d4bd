/*
 * Takes JSON request strings from page script and parses them on the main thread into RequestInfo.
 * Each request goes to a BridgeDispatcher chosen by its extra field, and the dispatcher's answer
 * is wrapped in a JSON envelope that is sent back through the subclass's evaluate or sendResult.
 * init must run before any request, because it sets the context, converter, logger, default
 * dispatcher and page key that the other methods read. The volatile destroyed flag is shared by
 * every entry point: once destroy sets it, queued and new calls return without doing anything.
 */
package com.bytedance.sdk.component.bridge;

import obfuscation.strings.primary.core.impl.Decoder;

import ad.text.format.TextHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.guard.text.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js bridge base class。
 */
public abstract class JsBridge {
    /**
     * A request whose extra field equals this key, or is empty, is routed to defaultHandler in
     * findHandler.
     */
    public String pageKey;
    public JsonConverter serializer;
    public BridgeMonitor bridge;
    public BridgeDispatcher defaultHandler;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean destroyed = false;
    public Context context;
    /**
     * Looked up by a request's extra field; destroy releases every entry here after the default
     * dispatcher.
     */
    private final Map<String, BridgeDispatcher> handlers = new HashMap<>();

    public void invokeMethod(final String json) {
        // Checked again inside the posted task, because destroy may run between posting and
        // running.
        if (destroyed) return;

        DebugLog2.logInfo(Decoder.decode(new byte[]{}, 43) + json);
        // Parsing and dispatch are moved onto the main looper, so callers on any thread are handed
        // off and handleResult's main-thread requirement holds.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;

                RequestInfo info = null;
                // Malformed JSON leaves info null; it is logged and then dropped with no reply,
                // since there is no request to answer.
                try {
                    info = parseResult(JsBridge.this, new JSONObject(json));
                } catch (Exception e) {
                    DebugLog2.logError(Decoder.decode(new byte[]{}, 6), e);
                }

                // For an invalid request, an error built from info.type is sent back only when a
                // request object exists.
                if (RequestInfo.isInvalid(info)) {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 235) + info);
                    if (info != null) {
                        dispatchResponse(DebugLog.formatError(new BridgeError(info.type, Decoder.decode(new byte[]{}, 62))), info);
                    }
                } else {
                    handleResult(info);
                }
            }
        });
    }

    /**
     * Parses a request on the given bridge.
     */
    public static RequestInfo parseResult(JsBridge jsBridge, JSONObject rawResult) {
        return jsBridge.parseJson(rawResult);
    }

    /**
     * Requires init to have run, since defaultHandler is dereferenced. Removing callbacks drops
     * queued invokeMethod tasks, and setting the flag last makes any task that still runs return
     * early.
     */
    public void destroy() {
        defaultHandler.release();
        for (BridgeDispatcher handler : handlers.values()) {
            handler.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    public abstract Context getContext(RequestBuilder builder);

    public abstract String getUrl();

    public abstract void onInit(RequestBuilder builder);

    @AnyThread
    public abstract void evaluate(String code);

    /**
     * The default delivery ignores info; WebJsBridge overrides this to use the request's headers.
     */
    public void sendResult(String code, RequestInfo info) {
        evaluate(code);
    }

    /**
     * A null url means no page is loaded, so the request is dropped without a reply. A missing
     * dispatcher answers with error -4, a null dispatch result answers with -2, and an exception
     * answers with the text from describeThrowable.
     */
    @MainThread
    public final void handleResult(RequestInfo info) {
        if (destroyed) return;

        String url = getUrl();
        if (url == null) return;

        final BridgeDispatcher dispatcher = findHandler(info.extra);
        if (dispatcher == null) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, 73) + info, null);
            if (bridge != null) getUrl();
            StringBuilder message = new StringBuilder(Decoder.decode(new byte[]{}, 119)).append(info.extra);
            String errorMessage = TextHelper.appendDecodedAndBuild(new byte[]{}, 85, message);
            dispatchResponse(DebugLog.formatError(new BridgeError(-4, errorMessage)), info);
            return;
        }

        CallContext callInfo = new CallContext();
        callInfo.url = url;
        callInfo.context = context;
        callInfo.dispatcher = dispatcher;

        try {
            BridgeDispatcher.DispatchResult result = dispatcher.dispatch(info, callInfo);
            if (result == null) {
                DebugLog2.logError(StringDecoder.decode(new byte[]{}, 144) + info, null);
                if (bridge != null) getUrl();
                String errorMessage = new StringBuilder(StringDecoder.decode(new byte[]{}, 255)).append(info.tag)
                        .append(StringDecoder.decode(new byte[]{}, 67)).toString();
                dispatchResponse(DebugLog.formatError(new BridgeError(-2, errorMessage)), info);
                return;
            }

            // Only successful results are answered here; a result with success false sends nothing
            // back from this method.
            if (result.success) {
                final String s = result.message;
                dispatchResponse(s, info);
            }
            if (bridge != null) getUrl();
        } catch (Exception e) {
            DebugLog2.logWarning(StringDecoder.decode(new byte[]{}, 115) + info, e);
            dispatchResponse(DebugLog.describeThrowable(e), info);
        }
    }

    /**
     * The response is delivered only when the request carries a url field. Without one there is
     * nowhere to route the answer, so it is only logged.
     */
    public final void dispatchResponse(String s, RequestInfo info) {
        if (destroyed) return;

        if (TextUtils.isEmpty(info.url)) {
            DebugLog2.logInfo(Decoder.decode(new byte[]{}, 156) + s);
            return;
        }

        // s must start and end with the same decoded marker; a mismatch is passed to throwIfDebug
        // before the envelope is built.
        if (!s.startsWith(Decoder.decode(new byte[]{}, 176)) || !s.endsWith(Decoder.decode(new byte[]{}, 176))) {
            DebugLog2.throwIfDebug(new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 159) + s));
        }

        DebugLog2.logInfo(Decoder.decode(new byte[]{}, 75) + info.url);
        JSONObject result;
        try {
            // If s is not valid JSON, an empty object is used instead, so the page still receives
            // an envelope.
            result = new JSONObject(s);
        } catch (Exception e) {
            result = new JSONObject();
        }

        // The envelope holds three fields: a fixed value, the request's url, and the parsed
        // result.
        final String response = JsonBuilder.create()
                .put(Decoder.decode(new byte[]{}, 24), Decoder.decode(new byte[]{}, 175))
                .put(StringDecoder.decode(new byte[]{}, 2), info.url)
                .put(StringDecoder.decode(new byte[]{}, 232), result)
                .build();
        sendResult(response, info);
    }

    /**
     * If the lookup finds no match, it returns null, which handleResult answers with error -4.
     */
    private BridgeDispatcher findHandler(String model) {
        if (TextUtils.equals(model, pageKey) || TextUtils.isEmpty(model)) {
            return defaultHandler;
        }

        return handlers.get(model);
    }

    /**
     * defaultHandler is built with this bridge before onInit, so a dispatcher already exists when
     * a subclass exposes itself to script.
     */
    public final void init(RequestBuilder builder, UrlPolicy policy) {
        context = getContext(builder);
        serializer = builder.converter;
        bridge = builder.logger;
        defaultHandler = new BridgeDispatcher(builder, this, policy);
        pageKey = builder.key;
        onInit(builder);
    }

    /**
     * Requires init, because serializer is used. The event name and the JSON data are placed into
     * a script call that evaluate runs.
     */
    public final <T> void sendEvent(String eventName, T eventData) {
        if (destroyed) return;

        String data = serializer.toJson(eventData);
        DebugLog2.logInfo(Decoder.decode(new byte[]{}, 203) + eventName);
        StringBuilder code = new StringBuilder(Decoder.decode(new byte[]{}, 188));
        code.append(eventName);
        TextHelper.appendDecoded(new byte[]{}, 130, code, data);
        code.append(Decoder.decode(new byte[]{}, 105));
        evaluate(code.toString());
    }

    private RequestInfo parseJson(JSONObject result) {
        // A null result, whether from destroy or from a missing page url, is treated as invalid by
        // invokeMethod.
        if (destroyed) return null;

        String url = result.optString(StringDecoder.decode(new byte[]{}, 148));
        String model = result.optString(Decoder.decode(new byte[]{}, 31));

        if (getUrl() == null) return null;

        try {
            // The message id and payload are read with getString, so they are required: a missing
            // one throws JSONException and yields RequestInfo.create(url, -1).
            String msg_id = result.getString(Decoder.decode(new byte[]{}, 182));
            String type = "";
            try {
                // A String value is kept as is, and any other value goes through String.valueOf;
                // for example the object {"a":1} becomes the text {"a":1}.
                Object obj = result.opt(Decoder.decode(new byte[]{}, 213));
                if (obj != null) {
                    if (obj instanceof JSONObject) {
                        type = String.valueOf(obj);
                    } else if (obj instanceof String) {
                        type = (String) obj;
                    } else {
                        type = String.valueOf(obj);
                    }
                }
            } catch (Throwable t) {
                type = result.optString(Decoder.decode(new byte[]{}, 198));
            }
            String req = result.getString(Decoder.decode(new byte[]{}, 131));
            // The extra field is what findHandler routes on, while model is only stored as the
            // tag.
            String extra = result.optString(StringDecoder.decode(new byte[]{}, 143));
            String extraHeaders = result.optString(Decoder.decode(new byte[]{}, 52));

            return RequestInfo.builder()
                    .setPayload(req)
                    .setId(msg_id)
                    .setTag(model)
                    .setMethod(type)
                    .setUrl(url)
                    .setExtra(extra)
                    .setHeaders(extraHeaders)
                    .build();
        } catch (JSONException e) {
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, 197), e);
            return RequestInfo.create(url, -1);
        }
    }
}
