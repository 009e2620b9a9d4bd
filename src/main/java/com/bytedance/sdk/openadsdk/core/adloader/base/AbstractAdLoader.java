/*
 * Runs a click-handling step that starts an ad load once its context, slot id, request id, dialog
 * loader, config and request handler are all set, and sends the outcome through the shared request
 * handler. handle calls isReady and then tryLoad, which checks the network before calling loadAd.
 * loadAd asks the handler for a frequency-limit verdict (action 6), binds a load task to the
 * dialog loader and hands off to loadWithListener, or falls back to postLoad. Results end in
 * onLoadResult, which sends action 17 when a task exists and reports action 16 when it does not.
 * Subclasses decide through checkType which request types get state updates and the deep-link
 * task.
 */
package com.bytedance.sdk.openadsdk.core.adloader.base;

import textguard.runtime.strings.decoder.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.textshield.strings.runtime.TextDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.adapter.ListenerConverter;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.adloader.chain.handler.ClickHandler;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.report.EventRecord;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.interaction.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.interaction.click.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.fc.loader.AbstractLoadTask;
import com.bytedance.sdk.openadsdk.core.fc.loader.AdDialogLoader;
import com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask;
import com.bytedance.sdk.openadsdk.core.interaction.click.loader.PreloadLoadTask;
import com.bytedance.sdk.openadsdk.core.interaction.report.ReportTask;
import com.bytedance.sdk.openadsdk.core.interaction.report.RequestInfo;
import com.bytedance.sdk.openadsdk.core.settings.WebCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.ss.android.ad.controller.config.AdRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class AbstractAdLoader implements ClickHandler {
    public Context context;
    private ClickHandler nextHandler;
    private int fromType = 0;
    /**
     * Cleared by postLoad and onLoadResult; loadAd passes its current value to updateState before
     * a new load starts.
     */
    private volatile boolean loading;
    private AdSettings2 adStrategy;
    public AdInfo2 adConfig;
    /**
     * Makes createLoader pick PreloadLoadTask, but only for types that checkType rejects.
     */
    public volatile boolean preloadEnabled = false;
    public boolean cacheEnabled;
    /**
     * Task built by loadInternal. A successful result retries loadWithListener with the stored
     * config, and if that does not start, or the result failed, onLoadResult runs with a null task
     * so the failure path in reportError is taken.
     */
    private class RequestCallback implements ReportTask {

        private final WebCache config;
        private final Map<String, Object> params;

        public RequestCallback(WebCache config, Map<String, Object> params) {
            this.config = config;
            this.params = params;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onResult(boolean success) {
            boolean isLoading = false;
            if (success) {
                isLoading = loadWithListener(config, null, params);
            }
            if (!isLoading) {
                onLoadResult(null, params);
            }
        }
    }
    /**
     * Static route to the private loadInternal, used from the background task in loadByType.
     */
    public static void dispatchLoad(AbstractAdLoader target, WebCache cfg, Map params) {
        target.loadInternal(cfg, params);
    }

    /**
     * Static route to the private postLoad for callers that hold only a loader reference.
     */
    public static void dispatchCallback(AbstractAdLoader target, Map params, ReportTask task) {
        target.postLoad(params, task);
    }
    public String slotId;
    public String requestId;
    public AdDialogLoader loader;

    public AdRequest adRequest;
    public Function<SparseArray<Object>, Object> requestHandler;

    /**
     * Taken from the AdSdkManager singleton. If it is null, isReady fails, sendRequest and
     * reportError do nothing, and checkFrequencyLimit lets loads through.
     */
    public AbstractAdLoader() {
        this.requestHandler = AdSdkManager.getInstance().getRequestHandler();
    }

    @Override
    public boolean handle(Map<String, Object> params) {
        if (!isReady()) {
            return false;
        }
        return tryLoad(params);
    }
    /**
     * Every one of the six dependencies must be present, and an empty slot or request id counts as
     * missing.
     */
    public boolean isReady() {
        if (adConfig == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (requestHandler == null) {
            return false;
        }
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }
        if (loader == null) {
            return false;
        }
        return true;
    }

    /**
     * The guard below repeats part of isReady because loadAd is also reachable through tryLoad,
     * which checks fewer things. The outgoing map holds the slot id plus two values copied from
     * the caller's params.
     */
    private void loadAd(Map<String, Object> params) {
        int type = getRequestType(params);
        updateState(loading, type);

        if (context == null || TextUtils.isEmpty(slotId)) {
            return;
        }
        if (!checkFrequencyLimit(params)) {
            return;
        }

        // This local task shadows the field of the same name; the field is the dialog loader that
        // receives the task.
        AbstractLoadTask loader = createLoader(type);
        this.loader.bindStrategy(loader, adConfig);

        ParamBuilder<String, Object> builder = new ParamBuilder<String, Object>()
                .with(TextDecoder.decode(new byte[]{}, 1), slotId);
        builder.put(TextDecoder.decode(new byte[]{}, 56), params.get(TextDecoder.decode(new byte[]{}, 101)));
        builder.put(StringDecoder.decode(new byte[]{}, 143), params.get(TextDecoder.decode(new byte[]{}, 245)));

        // A null task from the subclass ends the load silently, with nothing reported.
        ReportTask task = buildCallback(builder);
        if (task == null) {
            return;
        }
        // A true result means the dialog loader or the next handler took over; otherwise the
        // loading state is set and the result is posted directly.
        if (loadWithListener(null, task, builder)) {
            return;
        }
        updateState(true, type);
        postLoad(builder, task);
    }

    /**
     * Builds the request for action 17: a null entry, the converted task, the request type and all
     * caller params. The request-info entry is added last, so createRequestInfo sees the builder
     * already filled.
     */
    private void sendRequest(ReportTask task, Map<String, Object> params) {
        if (requestHandler == null) {
            return;
        }
        ParamBuilder<String, Object> builder = new ParamBuilder<String, Object>()
                .with(TextDecoder.decode(new byte[]{}, 8), null)
                .with(StringDecoder.decode(new byte[]{}, 96), ListenerConverter.convert(task))
                .with(StringDecoder.decode(new byte[]{}, 174), getRequestType(params))
                .withAll(params);
        builder.put(TextDecoder.decode(new byte[]{}, 185), ListenerConverter.convert(createRequestInfo(params, builder)));
        requestHandler.apply(ArgsBuilder.builder()
                .withAction(17)
                .returnType(Void.class)
                .put(0, builder)
                .build());
    }

    /**
     * Returns false only when the dialog loader refuses to start, with the flag read from params
     * by SettingsLoader. It otherwise returns true even though the result arrives later through
     * onReady, which posts the result for accepted types and reports it directly for the rest.
     */
    public boolean loadWithListener(WebCache config, final ReportTask task, final Map<String, Object> params) {
        final boolean isLast = SettingsLoader.readBoolean(params);
        final int type = getRequestType(params);
        if (!loader.startLoad(isLast)) {
            return false;
        }
        if (nextHandler != null) {
            // The next handler gets a fresh empty map, not these params, and a true result from it
            // skips the dialog load.
            if (nextHandler.handle(new HashMap<>())) {
                return true;
            }
        }
        loader.load(config, requestId, slotId, new ReportCallback() {

            @Override
            public void onReady() {
                if (checkType(type)) {
                    updateState(true, type);
                    postLoad(params, task);
                } else {
                    onLoadResult(task, params);
                }
            }
        });
        return true;
    }

    /**
     * The deep-link handler takes priority, so preloadEnabled only matters for types that
     * checkType rejects.
     */
    public AbstractLoadTask createLoader(int type) {
        if (checkType(type)) {
            return new DefaultDeepLinkHandler();
        }

        if (preloadEnabled) {
            return new PreloadLoadTask();
        }
        return new DefaultLoadTask();
    }
    public abstract void onStateChanged(boolean loading, int type);

    /**
     * Notifies subclasses only when SdkConstants.versionCode is at least 5400 and the type passes
     * checkType; for example, a versionCode of 5300 never notifies.
     */
    public void updateState(boolean loading, int type) {
        if (SdkConstants.versionCode < 5400) {
            return;
        }
        if (!checkType(type)) {
            return;
        }
        onStateChanged(loading, type);
    }

    public abstract boolean checkType(int type);

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
    /**
     * Returns false for a blocked config or an empty slot. With network type 0 it shows a toast,
     * ignores any exception from it, and still returns true, so the click counts as handled
     * without a load.
     */
    public boolean tryLoad(Map<String, Object> params) {
        if (adConfig.isBlocked()) {
            return false;
        }
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        if (ContextUtils.getNetworkType(context) == 0) {
            try {
                ToastUtils.show(context, ColorHelper.getString(context, StringDecoder.decode(new byte[]{}, 98)), 0);
            } catch (Exception e) {
            }
            return true;
        }
        loadAd(params);
        return true;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
    }

    /**
     * True lets the load go ahead. It is bypassed when there is no handler, when the strategy's
     * retry count is exactly 1, or when the strategy is enabled. Otherwise action 6 is asked with
     * the type and slot; a Boolean true blocks the load and posts a toast through TaskExecutor,
     * while a null answer allows the load.
     */
    private boolean checkFrequencyLimit(Map<String, Object> params) {
        if (requestHandler == null) {
            return true;
        }
        if (adStrategy != null && adStrategy.getRetryCount() == 1) {
            return true;
        }
        if (adStrategy != null && adStrategy.isEnabled()) {
            return true;
        }

        ParamBuilder<String, Object> check = new ParamBuilder<String, Object>()
                .with(TextDecoder.decode(new byte[]{}, 84), getRequestType(params))
                .with(TextDecoder.decode(new byte[]{}, 131), slotId);
        Object value = requestHandler.apply(ArgsBuilder.builder()
                .withAction(6)
                .returnType(Boolean.class)
                .put(0, check)
                .build());
        if (value != null && (boolean) value) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, 46), 0);
                }
            });
            return false;
        }
        return true;
    }

    private ReportTask createCallback(WebCache config, Map<String, Object> params) {
        return new RequestCallback(config, params);
    }

    public void setBidManager(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void setStrategy(AdSettings2 setting) {
        this.adStrategy = setting;
    }

    public void setFromType(int type) {
        this.fromType = type;
    }

    public void setNextHandler(ClickHandler handler) {
        this.nextHandler = handler;
    }

    public abstract RequestInfo createRequestInfo(Map<String, Object> params, ParamBuilder<String, Object> builder);

    /**
     * Defers onLoadResult through AdDownloadUtils.runAfterDownload for this config. The loading
     * flag is cleared at once, not when the deferred runnable runs.
     */
    private void postLoad(Map<String, Object> params, ReportTask task) {
        AdDownloadUtils.runAfterDownload(new Runnable() {
            @Override
            public void run() {
                onLoadResult(task, params);
            }
        }, adConfig);
        loading = false;
    }

    /**
     * A null task sends the params to reportError; any other task goes out through sendRequest.
     * Any Throwable is swallowed, which leaves the loading flag unchanged.
     */
    public void onLoadResult(ReportTask task, Map<String, Object> params) {
        try {

            if (task == null) {
                reportError(params);
                loading = false;
                return;
            }
            sendRequest(task, params);
            loading = false;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Writes the request type into the caller's map when it is non-null, then sends the map under
     * action 16.
     */
    private void reportError(Map<String, Object> params) {
        if (requestHandler == null) {
            return;
        }
        final int type = getRequestType(params);
        if (params != null) {
            params.put(StringDecoder.decode(new byte[]{}, 197), type);
        }

        requestHandler.apply(ArgsBuilder.builder()
                .withAction(16)
                .returnType(Void.class)
                .put(0, params)
                .build());
    }
    public abstract ReportTask buildCallback(Map<String, Object> params);


    /**
     * Yields 0 for a null map, a missing key or a value that is not an Integer.
     */
    public static int getRequestType(Map<String, Object> params) {
        if (params == null) {
            return 0;
        }
        Object value = params.get(StringDecoder.decode(new byte[]{}, 19));
        if (value instanceof Integer) {
            return (int) value;
        }
        return 0;
    }

    /**
     * A fromType of 1 only shows a toast. A value of 2 fetches the WebCache settings for this
     * config and slot on a named background thread; a null or disabled result shows a toast
     * instead of loading. Any other value loads with no config. needCallback picks between a
     * RequestCallback load and a direct onLoadResult with a null task.
     */
    public void loadByType(Map<String, Object> params, boolean needCallback) {
        switch (fromType) {
            case 1:
                AdUtils.showToast(AppContextHolder.getContext());
                return;
            case 2:
                MonitoredThread.execute(new NamedTask(TextDecoder.decode(new byte[]{}, 51)) {
                    @Override
                    public void run() {
                        ValidityChecker<EventRecord> checker = AppContextHolder.getValidityChecker();
                        WebCache config = checker.getSettings(adConfig, slotId);
                        if (config == null || !config.isEnabled()) {
                            AdUtils.showToast(AppContextHolder.getContext());
                            return;
                        }
                        if (needCallback) {
                            dispatchLoad(AbstractAdLoader.this, config, params);
                        } else {
                            onLoadResult(null, params);
                        }
                    }
                });
                return;
            default:
                if (needCallback) {
                    loadInternal(null, params);
                } else {
                    onLoadResult(null, params);
                }
                return;
        }
    }

    /**
     * Wraps the config and params in a RequestCallback and sends it at once, so the request always
     * goes out through sendRequest.
     */
    private void loadInternal(WebCache cfg, Map<String, Object> params) {
        ReportTask callback = createCallback(cfg, params);
        onLoadResult(callback, params);
    }
}
