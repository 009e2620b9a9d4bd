package com.bytedance.sdk.openadsdk.core.fc.click;

import runtime.internal.args.factory.ArgsFactory;
import runtime.internal.strings.text.codec.Decoder;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.support.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.adstate.PendingEventCache;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.fc.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.fc.s.FeedbackHandler;
import com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener;
import com.bytedance.sdk.openadsdk.core.fc.vf.ReportListener;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.ClickHandler;
import com.bytedance.sdk.openadsdk.kk.ArgsBuilder;
import com.bytedance.sdk.openadsdk.kk.m.ListenerConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONObject;

public class AdDownloadController extends BaseAdClickHandler {

    private Map<String, Object> params;

    // Records each download state and forwards it either to the other process or to the local feedback handler.
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onIdle() {
            AdDownloadController.this.status.set(1);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(Decoder.decode(new byte[0], 221), 0L, 0L, null, null);
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onStart();
                }
            }
        }

        @Override
        public void onDownloadStart() {
            AdDownloadController.this.status.set(2);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(Decoder.decode(new byte[0], 201), 0L, 0L, null, null);
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onStart();
                }
            }
        }

        @Override
        public void onDownloadActive(long j, long j2, String str) {
            AdDownloadController.this.status.set(3);
            AdDownloadController.this.downloadActive.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(StringDecoder.decode(new byte[0], 203), j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onActive(j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
                }
                final FeedbackHandler feedbackHandler2 = feedback;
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
            AdDownloadController.this.status.set(4);
            AdDownloadController.this.downloadActive.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(Decoder.decode(new byte[0], 207), j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onPaused(j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
                }
            }
        }

        @Override
        public void onDownloadFailed(long j, long j2, String str) {
            AdDownloadController.this.status.set(5);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(Decoder.decode(new byte[0], 144), j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onFailed(j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
                }
            }
        }

        @Override
        public void onDownloadFinished(long j, long j2, String str) {
            AdDownloadController.this.status.set(6);
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(StringDecoder.decode(new byte[0], 139), j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onFinished(j, str, AdDownloadController.this.downloadInfo.getDetails());
                }
            }
        }

        @Override
        public void onInstalled(long j, long j2, String str) {
            AdDownloadController.this.status.set(7);
            AdDownloadController.this.downloadActive.set(true);
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
            if (MultiProcessHelper.isMultiProcess()) {
                AdDownloadController.this.notifyRemote(StringDecoder.decode(new byte[0], 11), j, j2, str, AdDownloadController.this.downloadInfo.getDetails());
            } else {
                final FeedbackHandler feedbackHandler = feedback;
                if (feedbackHandler != null) {
                    feedbackHandler.onInstalled(str, AdDownloadController.this.downloadInfo.getDetails());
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
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public void release(boolean z) {
        AdEventReporter.unbindTag(tag, adModel, null, getDownloadId());
        AdEventReporter.releaseAd(adModel, getDownloadId(), z);
        params = new HashMap<>();
    }

    @Override
    public synchronized void stop() {
        if (downloadInfo == null) {
            return;
        }

        final Function<SparseArray<Object>, Object> function = dispatcher;
        if (function != null && SdkConstants.versionCode >= 6400 && !SdkConstants.isRestricted()) {
            AdEventReporter.bindListener((ReportListener) null, getDownloadId());
        }

        final AtomicBoolean atomicBoolean = pendingStart;
        if (atomicBoolean != null && atomicBoolean.get()) {
            pendingStart.set(false);
            if (function != null) {
                function.apply(ArgsBuilder.create().action(4).returnType(Void.class)
                        .arg(0, new ParamBuilder<>().put(StringDecoder.decode(new byte[0], 122), Integer.valueOf(getDownloadId())))
                        .build());
            }
        }
        onStopped();
    }

    @Override
    public boolean isDownloading() {
        return dispatcher != null && AdEventReporter.queryInt(dispatcher, getDownloadId()) == 2;
    }

    @Override
    public synchronized void start() {
        fillParams();
        pendingStart.set(true);
        if (dispatcher != null) {
            ParamBuilder type = new ParamBuilder<>()
                    .put(Decoder.decode(new byte[0], 149), Integer.valueOf(getDownloadId()))
                    .put(Decoder.decode(new byte[0], 137), ListenerConverter.wrap(downloadListener));
            dispatcher.apply(ArgsBuilder.create().action(5).returnType(Void.class).arg(0, type).build());
        }
    }

    @Override
    public void cancel() {
        if (downloadInfo == null) {
            return;
        }
        pendingStart.set(false);
        if (dispatcher != null) {
            dispatcher.apply(ArgsFactory.createAdBuilder(8, Void.class)
                    .arg(0, new ParamBuilder()
                            .put(StringDecoder.decode(new byte[0], 27), Boolean.TRUE)
                            .put(StringDecoder.decode(new byte[0], 187), Integer.valueOf(getDownloadId()))).build());
        }
        start();
    }

    private void fillParams() {
        ItemInfo gf = adModel.getItemInfo();
        if (gf != null) {
            params.put(StringDecoder.decode(new byte[0], 171), gf.getType());
        }
        params.put(Decoder.decode(new byte[0], 73), downloadListener);
        params.put(StringDecoder.decode(new byte[0], 242), tag);
        params.put(Decoder.decode(new byte[0], 98), new ClickHandler() {
            @Override
            public boolean handle(Map<String, Object> map) {
                return AdDownloadController.this.handleClick(getContext(), adModel, tag);
            }
        });
        params.put(Decoder.decode(new byte[0], 37), getExtraParam());
        params.put(StringDecoder.decode(new byte[0], 212), hashCode());
    }

    @Override
    public boolean canPreload() {
        return false;
    }

    @Override
    public void bindAd(AdInfo2 adModel, boolean z) {
        if (getContext() == null) {
            return;
        }
        reportEvent(AdSdkUtils.getExtraJson(adModel), z);
    }

    @Override
    public boolean handleEvent(JSONObject jSONObject, boolean z) {
        return false;
    }

    @Override
    public void setEnabled(boolean z) {
        params.put(StringDecoder.decode(new byte[0], 31), z);
    }

    @Override
    public void setSkipConfirm(boolean z) {
        params.put(Decoder.decode(new byte[0], 65), z);
    }

    @Override
    public void setProgress(int i) {
        params.put(Decoder.decode(new byte[0], 95), i);
    }

    @Override
    public void reportEvent(JSONObject jSONObject, boolean z) {
        AdSdkUtils.registerJsBridgeHandlers();
        Map<String, Object> extra = new HashMap<>();
        extra.put(Decoder.decode(new byte[0], 224), adModel);
        extra.put(Decoder.decode(new byte[0], 219), getContext());
        extra.put(StringDecoder.decode(new byte[0], 48), isDownloading());

        final ItemInfo gf = adModel.getItemInfo();
        if (gf != null) {
            extra.put(Decoder.decode(new byte[0], 122), gf.getType());
        }

        if (params != null) {
            extra.putAll(params);
        }

        extra.put(Decoder.decode(new byte[0], 27), downloadListener);
        extra.put(Decoder.decode(new byte[0], 153), tag);
        extra.put(StringDecoder.decode(new byte[0], 247), AdSdkUtils.getTypeFromName(tag));
        extra.put(StringDecoder.decode(new byte[0], 10), new ClickHandler() {
            @Override
            public boolean handle(Map<String, Object> map) {
                return AdDownloadController.this.handleClick(getContext(), adModel, tag);
            }
        });
        extra.put(StringDecoder.decode(new byte[0], 197), getExtraParam());
        extra.putAll(com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry.getInstance().get(adModel.hashCode() + adModel.getSequence()));
        extra.put(Decoder.decode(new byte[0], 184), true);
        extra.put(StringDecoder.decode(new byte[0], 60), getDownloadId());
        extra.put(Decoder.decode(new byte[0], 239), z);

        Map<String, Object> map = new HashMap<>();
        extra.put(Decoder.decode(new byte[0], 181), getDownloadId());

        Map<String, Object> map2 = new HashMap<>();
        SettingsLoader.handle(adModel, map, Decoder.decode(new byte[0], 45), extra, tag, map2);
    }

    @Override
    public void setAllowRetry(boolean z) {
        allowRetry = z;
        params.put(StringDecoder.decode(new byte[0], 138), z);
    }

    @Override
    public boolean isSkipped() {
        return false;
    }
}
