/*
 * Drives an ad download through an external event-dispatcher function and turns the resulting
 * download callbacks into a numbered state and progress reports. applyFlag logs the click and
 * creates the params map; fillParams and the setters fill it. notifyChanged registers the handler
 * hash and wrapped listener with the dispatcher (code 5), onClear unregisters it (code 4), and
 * sendStateEvent sends code 8 before registering again. The inherited started flag tracks whether
 * a registration is live, while state and completed hold the latest callback. dispatchStatus
 * merges params with the model, context, listener and click handler into one map for
 * SettingsLoader.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import ad.text.format.TextHelper;
import runtime.internal.strings.text.codec.Decoder;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.support.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.adstate.PendingEventCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.event.deeplink.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackHandler;
import com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener;
import com.bytedance.sdk.openadsdk.core.event.listener.ReportListener;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.ClickHandler;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.kk.m.ListenerConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONObject;

public class AdDownloadController extends BaseAdClickHandler {

    /**
     * Created only in applyFlag, and replaced on every call there, so anything set earlier is
     * dropped; fillParams and the setters write into it and so need applyFlag to have run first.
     * Stays null until then.
     */
    private Map<String, Object> params;

    // Records each download state and forwards it either to the other process or to the local feedback handler.
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onIdle() {
            // States run 1 (idle) to 7 (installed) in callback order: idle, start, active, paused,
            // failed, finished, installed.
            AdDownloadController.this.state.set(1);
            // With several processes the event goes through scheduleReport with the progress
            // values; otherwise the local feedback handler is called directly. Start and idle pass
            // zero progress and no names.
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(Decoder.decode(new byte[0], 221), 0L, 0L, null, null);
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onStart();
                }
            }
        }

        @Override
        public void onDownloadStart() {
            AdDownloadController.this.state.set(2);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(Decoder.decode(new byte[0], 201), 0L, 0L, null, null);
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onStart();
                }
            }
        }

        @Override
        public void onDownloadActive(long j, long j2, String str) {
            AdDownloadController.this.state.set(3);
            // Progress and pause clear the completed flag; only onInstalled sets it, and failed or
            // finished leave it unchanged.
            AdDownloadController.this.completed.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(StringDecoder.decode(new byte[0], 203), j, j2, str, AdDownloadController.this.itemInfo.getTitle());
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onActive(j, j2, str, AdDownloadController.this.itemInfo.getTitle());
                }
                // After forwarding progress, a handler that is present but not attached makes the
                // model's pending events flush under its event key. A null handler or null model
                // skips the flush.
                final FeedbackHandler feedbackHandler2 = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler2 != null && !feedbackHandler2.isAttached()) {
                    final AdInfo2 adModel = AdDownloadController.this.adModel;
                    if (adModel != null) {
                        PendingEventCache.flushPending(adModel.getEventKey());
                    }
                }
            }
        }

        @Override
        public void onDownloadPaused(long j, long j2, String str) {
            AdDownloadController.this.state.set(4);
            AdDownloadController.this.completed.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(Decoder.decode(new byte[0], 207), j, j2, str, AdDownloadController.this.itemInfo.getTitle());
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onPaused(j, j2, str, AdDownloadController.this.itemInfo.getTitle());
                }
            }
        }

        @Override
        public void onDownloadFailed(long j, long j2, String str) {
            AdDownloadController.this.state.set(5);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(Decoder.decode(new byte[0], 144), j, j2, str, AdDownloadController.this.itemInfo.getTitle());
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onFailed(j, j2, str, AdDownloadController.this.itemInfo.getTitle());
                }
            }
        }

        @Override
        public void onDownloadFinished(long j, long j2, String str) {
            AdDownloadController.this.state.set(6);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(StringDecoder.decode(new byte[0], 139), j, j2, str, AdDownloadController.this.itemInfo.getTitle());
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    // Unlike the other progress callbacks, the finished handler gets only the
                    // first count, not the second.
                    feedbackHandler.onFinished(j, str, AdDownloadController.this.itemInfo.getTitle());
                }
            }
        }

        @Override
        public void onInstalled(long j, long j2, String str) {
            AdDownloadController.this.state.set(7);
            AdDownloadController.this.completed.set(true);
            // TextUtils.isEmpty is true for null as well as zero length, so a null name reaches
            // the report or handler as a non-null string.
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.scheduleReport(StringDecoder.decode(new byte[0], 11), j, j2, str, AdDownloadController.this.itemInfo.getTitle());
            } else {
                final FeedbackHandler feedbackHandler = AdDownloadController.this.feedbackHandler;
                if (feedbackHandler != null) {
                    feedbackHandler.onInstalled(str, AdDownloadController.this.itemInfo.getTitle());
                }
            }
        }
    };

    public AdDownloadController(Context context, AdInfo2 adModel, String str, boolean z) {
        super(context, adModel, str, z);
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // Hands out the live map, not a copy, so callers see later setter changes; it is null
        // before applyFlag.
        return params;
    }

    @Override
    public void applyFlag(boolean z) {
        // Reports the log and the state for this handler hash first, then starts a fresh params
        // map.
        AdEventReporter.reportLog(adTag, adModel, null, getHandlerHash());
        AdEventReporter.reportState(adModel, getHandlerHash(), z);
        params = new HashMap<>();
    }

    @Override
    public synchronized void onClear() {
        // Without item info nothing is unregistered, and onClick is not reached either.
        if (itemInfo == null) {
            return;
        }

        final Function<SparseArray<Object>, Object> function = eventDispatcher;
        // The source report needs a dispatcher, an SDK version code of at least 6400, and not
        // being in lite mode; for example, version 6300 skips it.
        if (function != null && SdkConstants.sdkVersionCode >= 6400 && !SdkConstants.isLiteMode()) {
            AdEventReporter.reportSource((ReportListener) null, getHandlerHash());
        }

        final AtomicBoolean atomicBoolean = started;
        // Unregistration (code 4 with the handler hash) happens only while a registration is live,
        // and started is cleared first so a second onClear sends nothing.
        if (atomicBoolean != null && atomicBoolean.get()) {
            started.set(false);
            if (function != null) {
                function.apply(ArgsBuilder.create().setCode(4).setReturnType(Void.class)
                        .setArg(0, new ParamBuilder<>().put(StringDecoder.decode(new byte[0], 122), Integer.valueOf(getHandlerHash())))
                        .build());
            }
        }
        onClick();
    }

    @Override
    public boolean needsConfirmation() {
        // Confirmation is needed only when the dispatcher answers 2 for this handler hash; with no
        // dispatcher the answer is false.
        return eventDispatcher != null && AdEventReporter.queryInt(eventDispatcher, getHandlerHash()) == 2;
    }

    @Override
    public synchronized void notifyChanged() {
        // Params are filled before registration, so applyFlag must already have created the map.
        // started is set even when there is no dispatcher to register with.
        fillParams();
        started.set(true);
        if (eventDispatcher != null) {
            ParamBuilder type = new ParamBuilder<>()
                    .put(Decoder.decode(new byte[0], 149), Integer.valueOf(getHandlerHash()))
                    .put(Decoder.decode(new byte[0], 137), ListenerConverter.wrap(downloadListener));
            // Code 5 registers this handler hash together with the download listener wrapped for
            // the dispatcher.
            eventDispatcher.apply(ArgsBuilder.create().setCode(5).setReturnType(Void.class).setArg(0, type).build());
        }
    }

    @Override
    public void sendStateEvent() {
        if (itemInfo == null) {
            return;
        }
        // Clears started, sends code 8 with a true flag and the handler hash, then notifyChanged
        // registers again and sets started back to true.
        started.set(false);
        if (eventDispatcher != null) {
            eventDispatcher.apply(TextHelper.createAdBuilder(8, Void.class)
                    .setArg(0, new ParamBuilder()
                            .put(StringDecoder.decode(new byte[0], 27), Boolean.TRUE)
                            .put(StringDecoder.decode(new byte[0], 187), Integer.valueOf(getHandlerHash()))).build());
        }
        notifyChanged();
    }

    private void fillParams() {
        ItemInfo gf = adModel.getItemInfo();
        if (gf != null) {
            // The item type is added only when the model has item info.
            params.put(StringDecoder.decode(new byte[0], 171), gf.getType());
        }
        params.put(Decoder.decode(new byte[0], 73), downloadListener);
        params.put(StringDecoder.decode(new byte[0], 242), adTag);
        // The click handler ignores its map argument and tries to open the ad with the current
        // context, model and tag.
        params.put(Decoder.decode(new byte[0], 98), new ClickHandler() {
            @Override
            public boolean handle(Map<String, Object> map) {
                return AdDownloadController.this.tryHandleOpen(getContext(), adModel, adTag);
            }
        });
        params.put(Decoder.decode(new byte[0], 37), getExtras());
        // Uses this object's own hashCode, not the handler hash used in the dispatcher calls.
        params.put(StringDecoder.decode(new byte[0], 212), hashCode());
    }

    @Override
    public boolean canPreload() {
        return false;
    }

    @Override
    public void setAdInfo(AdInfo2 adModel, boolean z) {
        // With no context the call returns without dispatching anything.
        if (getContext() == null) {
            return;
        }
        // The model's extra JSON and the flag go on to dispatchStatus.
        dispatchStatus(AdSdkUtils.getExtraJson(adModel), z);
    }

    @Override
    public boolean handleEvent(JSONObject jSONObject, boolean z) {
        return false;
    }

    @Override
    public void setEnabled(boolean z) {
        // The three setters below only write into params, so they take effect in the next
        // fillParams or dispatchStatus merge.
        params.put(StringDecoder.decode(new byte[0], 31), z);
    }

    @Override
    public void setSkipConfirm(boolean z) {
        params.put(Decoder.decode(new byte[0], 65), z);
    }

    @Override
    public void setMode(int i) {
        params.put(Decoder.decode(new byte[0], 95), i);
    }

    @Override
    public void dispatchStatus(JSONObject jSONObject, boolean z) {
        AdSdkUtils.registerJsBridgeHandlers();
        Map<String, Object> extra = new HashMap<>();
        // Order matters because a HashMap put replaces an existing key. Params are merged after
        // the model, context, confirmation and type entries, so they can override those. The
        // listener, tag, click handler and extras put after them override params in turn.
        extra.put(Decoder.decode(new byte[0], 224), adModel);
        extra.put(Decoder.decode(new byte[0], 219), getContext());
        extra.put(StringDecoder.decode(new byte[0], 48), needsConfirmation());

        final ItemInfo gf = adModel.getItemInfo();
        if (gf != null) {
            extra.put(Decoder.decode(new byte[0], 122), gf.getType());
        }

        if (params != null) {
            extra.putAll(params);
        }

        extra.put(Decoder.decode(new byte[0], 27), downloadListener);
        extra.put(Decoder.decode(new byte[0], 153), adTag);
        extra.put(StringDecoder.decode(new byte[0], 247), AdSdkUtils.getTypeFromName(adTag));
        extra.put(StringDecoder.decode(new byte[0], 10), new ClickHandler() {
            @Override
            public boolean handle(Map<String, Object> map) {
                return AdDownloadController.this.tryHandleOpen(getContext(), adModel, adTag);
            }
        });
        extra.put(StringDecoder.decode(new byte[0], 197), getExtras());
        // Registry values are looked up by combining the model's hash code with its sequence. They
        // can override every entry above, but not the flag and handler-hash entries put after
        // them.
        extra.putAll(com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry.getInstance().get(adModel.hashCode() + adModel.getSequence()));
        extra.put(Decoder.decode(new byte[0], 184), true);
        extra.put(StringDecoder.decode(new byte[0], 60), getHandlerHash());
        extra.put(Decoder.decode(new byte[0], 239), z);

        Map<String, Object> map = new HashMap<>();
        extra.put(Decoder.decode(new byte[0], 181), getHandlerHash());

        Map<String, Object> map2 = new HashMap<>();
        // The merged map goes to SettingsLoader with the model and tag, plus two fresh maps.
        SettingsLoader.handle(adModel, map, Decoder.decode(new byte[0], 45), extra, adTag, map2);
    }

    @Override
    public void setAllowRetry(boolean z) {
        // Kept both in the inherited field and in params, so the next merge also carries it.
        retryEnabled = z;
        params.put(StringDecoder.decode(new byte[0], 138), z);
    }

    @Override
    public boolean isDeepLink() {
        return false;
    }
}
