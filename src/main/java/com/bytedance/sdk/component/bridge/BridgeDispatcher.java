/*
 * Routes each bridge request by its tag to a registered handler and turns the outcome into a
 * DispatchResult. A handler found in handlers is checked through AdUtils, or passed outright when
 * force is set. A SyncHandler then runs at once and its JSON reply goes into the result, while a
 * DefaultHandler runs through a DefaultInvocation. Otherwise a task from a matching factory is
 * checked and run asynchronously. Deferred paths reply later through JsBridge.sendResult and
 * return success false. Running async tasks are held in activeCalls until they report back or
 * release finishes them.
 */
package com.bytedance.sdk.component.bridge;

import obfuscation.text.runtime.support.decoding.TextDecoder;

import com.obfuscation.strings.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.MainThread;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class BridgeDispatcher implements CacheManager.Listener {
    private final JsBridge engine;
    private final JsonConverter settings;
    /**
     * Keyed by request tag; registerHandler also stamps that name on the handler, and AdUtils
     * matches it against its name lists.
     */
    private final Map<String, Handler> handlers = new HashMap<>();
    /**
     * Each factory makes a new CallbackTask per request, so every async call has its own task
     * instance.
     */
    private final Map<String, CallbackTask.TaskFactory> asyncHandlers = new HashMap<>();
    private final AdUtils interceptor;
    /**
     * Collects requests whose interception check threw a PolicyException.
     */
    private final List<RequestInfo> pendingRequests = new ArrayList<>();
    /**
     * Async tasks that have started but not yet answered; entries leave on callback, or are
     * finished and dropped in release.
     */
    private final Set<CallbackTask> activeCalls = new HashSet<>();
    private final ResponseConverter responseConverter;
    private final boolean async;
        /**
         * The builder's force flag: when true, every check returns TRUSTED and AdUtils is not
         * consulted.
         */
        private final boolean allowAll;

    public BridgeDispatcher(RequestBuilder builder, JsBridge engine, UrlPolicy resolver) {
        this.engine = engine;
        this.settings = builder.converter;
        this.interceptor = new AdUtils(resolver, builder.whitelist, builder.allowedNames);
        // Registers this dispatcher with the shared cache manager through AdUtils; release undoes
        // this with unregisterListener.
        this.interceptor.registerListener(this);
        this.interceptor.setChecker(builder.requestHandler);
        this.responseConverter = builder.responseConverter;
        this.async = builder.async;
        this.allowAll = builder.force;
    }

    private InterceptResult checkInterception(String requestUrl, Handler h) {
        if (allowAll) return InterceptResult.TRUSTED;
        return interceptor.interceptUrl(async, requestUrl, h);
    }


    @MainThread
    public DispatchResult dispatch(RequestInfo r, Context context) throws Exception {
        Handler handler = handlers.get(r.tag);

        try {
            // A handler that is neither a SyncHandler nor a DefaultHandler falls through to the
            // factory lookup below, as does a tag with no handler.
            if (handler != null) {
                InterceptResult existingMode = checkInterception(context.url, handler);
                context.result = existingMode;
                
                // A null check result is a denial and is reported as BridgeException(-1). This is
                // not the PolicyException caught below, so it reaches the caller.
                if (existingMode == null) {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 202).concat(String.valueOf(r)));
                    throw new BridgeException(-1);
                }
                
                // 同步handler
                if (handler instanceof SyncHandler) {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 213).concat(String.valueOf(r)));
                    return invokeSyncHandler(r, (SyncHandler) handler, context);
                }
                
                // 总的处理器
                if (handler instanceof DefaultHandler) {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 191).concat(String.valueOf(r)));
                    return invokeDefaultHandler(r, (DefaultHandler) handler, existingMode);
                }
            }
            
            // 异步
            CallbackTask.TaskFactory factory = asyncHandlers.get(r.tag);
            if (factory != null) {
                CallbackTask p = factory.create();
                // The task is named after the tag before the check, so AdUtils can match it
                // against its allowed and blocked name lists.
                p.setName(r.tag);
                context.result = checkInterception(context.url, p);
                if (context.result == null) {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 161).concat(String.valueOf(r)));
                    // The task created above will never run, so it is released before the denial
                    // is thrown.
                    p.onRelease();
                    throw new BridgeException(-1);
                }
                DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 162).concat(String.valueOf(r)));
                return invokeAsyncHandler(r, p, context);
            }
        } catch (UrlPolicy.PolicyException pe) {
            DebugLog2.logWarning(StringDecoder.decode(new byte[]{}, 126).concat(String.valueOf(r)), pe);
            // A policy failure is not thrown: the request is kept, and the caller gets success
            // false with the default tag, the same shape as a deferred reply.
            pendingRequests.add(r);
            return new DispatchResult(false, DebugLog.getDefaultTag());
        }
        
        // 没有处理器
        DebugLog2.logDebug(new StringBuilder(StringDecoder.decode(new byte[]{}, 143)).append(r).append(StringDecoder.decode(new byte[]{}, 96)).toString());
        // Neither map knows the tag, so null is returned instead of a DispatchResult.
        return null;
    }

    public void registerHandler(String name, SyncHandler<?, ?> h) {
        h.setName(name);
        handlers.put(name, h);
        DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 170).concat(String.valueOf(name)));
    }

    public void registerFactory(String name, CallbackTask.TaskFactory factory) {
        asyncHandlers.put(name, factory);
        DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 140).concat(String.valueOf(name)));
    }

    /**
     * Finishes every running async task, then clears all registrations and detaches from the cache
     * manager. After this, dispatch finds no handler for any tag and returns null.
     */
    public void release() {
        for (CallbackTask call : activeCalls) {
            call.finish();
        }
        activeCalls.clear();
        handlers.clear();
        asyncHandlers.clear();
        interceptor.unregisterListener(this);
    }

    @MainThread
    private DispatchResult invokeSyncHandler(RequestInfo r, SyncHandler h, Context context) throws Exception {
        Object param = decodeValue(r.method, h);
        Object rsp = h.invoke(param, context);
        String json = settings.toJson(rsp);
        // The sync reply is returned directly with success true, unlike the async and default
        // paths.
        return new DispatchResult(true, DebugLog.formatLog(json));
    }

    private Object decodeValue(String method, Handler r) throws JSONException {
        // Takes the first type argument of the handler's generic superclass as the request type.
        // For a class declared as extending SyncHandler<Foo, Bar>, the JSON in r.method is parsed
        // as Foo.
        Type gen = getGenericTypes(r)[0];
        return settings.fromJson(method, gen);
    }

    private static Type[] getGenericTypes(Object o){
        // The handler's class must directly extend a parameterized type. A null superclass throws
        // IllegalStateException, and a non-parameterized one fails the cast.
        Type superclass = o.getClass().getGenericSuperclass();
        if (superclass == null) {
            throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 69));
        } else {
            return ((ParameterizedType) superclass).getActualTypeArguments();
        }
    }
    @MainThread
    private DispatchResult invokeAsyncHandler(final RequestInfo r, final CallbackTask h, final Context context)
            throws Exception {
        // The task is tracked before it runs, so release can finish it even while its callback is
        // pending.
        activeCalls.add(h);
        final Object param = decodeValue(r.method, h);
        h.execute(param, (CallContext) context, new CallbackTask.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The task is removed from activeCalls only after the reply is sent. With no
                // engine the callback returns early, and the task stays tracked until release.
                if (getEngine(BridgeDispatcher.this) == null) return;
                getEngine(BridgeDispatcher.this).sendResult(DebugLog.formatLog(getSettings(BridgeDispatcher.this).toJson(o)),
                        r);
                getActiveCalls(BridgeDispatcher.this).remove(h);
            }

            @Override
            public void onError(Throwable e) {
                // 直接传给报错
                if (getEngine(BridgeDispatcher.this) == null) return;
                // The throwable is described and sent as the reply for the same request rather
                // than being thrown here.
                getEngine(BridgeDispatcher.this).sendResult(DebugLog.describeThrowable(e),
                        r);
                getActiveCalls(BridgeDispatcher.this).remove(h);
            }
        });
        return new DispatchResult(false, DebugLog.getDefaultTag());
    }

    @MainThread
    private DispatchResult invokeDefaultHandler(RequestInfo r, DefaultHandler h, InterceptResult mode) throws Exception {
        // The invocation is not stored, and its callback answers with the outer request r rather
        // than the r2 it receives.
        new DefaultInvocation(r.tag, mode, new DefaultInvocation.Callback() {
            @Override
            public void onResult(RequestInfo r2, Object result) {
                if (getEngine(BridgeDispatcher.this) == null) return;
                getEngine(BridgeDispatcher.this).sendResult(DebugLog.formatLog(getSettings(BridgeDispatcher.this).toJson(result)),
                        r);
            }

            @Override
            public void onError(RequestInfo r2, long id) {
                if (getEngine(BridgeDispatcher.this) == null) {
                    return;
                }
                // The numeric error id is narrowed to int and wrapped in a BridgeException, so it
                // is sent in the same described form as other errors.
                getEngine(BridgeDispatcher.this).sendResult(DebugLog.describeThrowable(new BridgeException((int) id)), r);
            }
        });
        return new DispatchResult(false, DebugLog.getDefaultTag());
    }

    /**
     * These static accessors let the anonymous callbacks reach this dispatcher's fields through
     * BridgeDispatcher.this.
     */
    public static Set getActiveCalls(BridgeDispatcher dispatcher) {
        return dispatcher.activeCalls ;
    }

    public static JsonConverter getSettings(BridgeDispatcher dispatcher) {
        return dispatcher.settings;
    }

    public static JsBridge getEngine(BridgeDispatcher dispatcher) {
        return dispatcher.engine;
    }

    /**
     * success true means message already holds the JSON reply. False means the reply comes later
     * through JsBridge, or the request was held after a policy failure.
     */
    public static final class DispatchResult {
        public boolean success;
        public String message;

        private DispatchResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }




}
