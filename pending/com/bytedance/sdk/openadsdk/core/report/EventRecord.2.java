package com.bytedance.sdk.openadsdk.core.report;

import stringpool.encoded.primary.data.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.event.log.stats.EventReporter;
import com.bytedance.sdk.component.model.JsonSource;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.deviceinfo.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.tracking.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.logupload.SettingsFlagHelper;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord implements JsonSource {

    private final static AtomicLong sequenceCounter = new AtomicLong(0);
    public final String eventId;
    public final JSONObject payload;

    private com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback listener;
    private JSONObject extras = new JSONObject();
    private String codeId;
    private String tag;
    private String channel;
    private String slotId;
    private String category;
    private String codeIdWhitelist;
    private long sequenceNumber;
    private long createdAt;

    private AtomicBoolean reported = new AtomicBoolean(false);

    public EventRecord(EventRecordBuilder eventRecordBuilder) {
        eventId = TextUtils.isEmpty(EventRecordBuilder.getSourceTag(eventRecordBuilder)) ? UUID.randomUUID()
                .toString() : EventRecordBuilder.getSourceTag(eventRecordBuilder);
        listener = EventRecordBuilder.getCallback(eventRecordBuilder);
        tag = EventRecordBuilder.getSlotId(eventRecordBuilder);
        category = EventRecordBuilder.getCategory(eventRecordBuilder);
        channel = EventRecordBuilder.getAdId(eventRecordBuilder);
        if (TextUtils.isEmpty(EventRecordBuilder.getTag(eventRecordBuilder))) {
            codeId = StringDecoder.decode(new byte[]{}, 211);
        } else {
            codeId = EventRecordBuilder.getTag(eventRecordBuilder);
        }
        codeIdWhitelist = EventRecordBuilder.getCodeId(eventRecordBuilder);
        slotId = EventRecordBuilder.getChannel(eventRecordBuilder);
        extras = EventRecordBuilder
                .assignExtras(eventRecordBuilder, EventRecordBuilder.getExtras(eventRecordBuilder) != null ?
                        EventRecordBuilder.getExtras(eventRecordBuilder) : new JSONObject());
        createdAt = System.currentTimeMillis();
        payload = new JSONObject();
        try {
            assignSequence();
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
    }

    private void fillPayload() throws JSONException {
        payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 42), category);
        payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 159), channel);
        payload.putOpt(StringDecoder.decode(new byte[]{}, 194), codeId);
        if (!TextUtils.isEmpty(codeIdWhitelist)) {
            try {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 176),
                        Long.parseLong(codeIdWhitelist));
            } catch (NumberFormatException e) {
                payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 184), 0L);
            }
        }
        if (!TextUtils.isEmpty(slotId)) {
            payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 208), slotId);
        }
        if (!TextUtils.isEmpty(tag)) {
            payload.putOpt(StringDecoder.decode(new byte[]{}, 86), tag);
        }
        if (!TextUtils.equals(channel,
                com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 30))) {
            payload.putOpt(StringDecoder.decode(new byte[]{}, 39), com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 56));
        }
        payload.putOpt(StringDecoder.decode(new byte[]{}, 93), ContextUtils.getContextValue(AppContextHolder.getContext()));
        payload.putOpt(StringDecoder.decode(new byte[]{}, 69), AdSdkManager.getInstance().getCommonValue());
        Iterator<String> iterator = extras.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object json = extras.opt(key);
            payload.putOpt(key, json);
        }
    }

    private void assignSequence() {
        sequenceNumber = sequenceCounter.incrementAndGet();
    }

    public JSONObject buildPayload() {
        if (reported.get()) {
            return payload;
        }
        try {
            // content + reporting_callback
            fillPayload();
            final com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback onReportListener = this.listener;
            if (onReportListener != null) {
                onReportListener.onPayload(payload);
            }

            // sequence number and common extra fields
            enrichPayload(payload);
            reported.set(true);
        } catch (Throwable err) {
            LogUtils.logError(StringDecoder.decode(new byte[]{}, 198), err);
        }
        return payload;
    }

    public String getCodeId() {
        if (TextUtils.isEmpty(channel)) {
            if (payload != null) {
                return payload.optString(StringDecoder.decode(new byte[]{}, 149));
            }

            return "";
        } else {
            return channel;
        }
    }

    /**
     * Get event ID
     * @return Event ID
     */
    public String getEventId() {
        return eventId;
    }

    @Override
    public long getSequence() {
        return sequenceNumber;
    }

    @Override
    public long getCreateTime() {
        return createdAt;
    }

    public boolean isAllowed() {
        if (payload == null) {
            return false;
        }
        String label = payload.optString(StringDecoder.decode(new byte[]{}, 154));
        if (TextUtils.isEmpty(label)) {
            if (TextUtils.isEmpty(channel)) {
                return false;
            }
            return AllowedKeys.allowedKeys.contains(channel);
        } else {
            return AllowedKeys.allowedKeys.contains(label);
        }
    }


    @Override
    public JSONObject toJson(String accessToken) {
        JSONObject jsonObject = buildPayload();
        try {
            String data = jsonObject.optString(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 229));
            JSONObject extra;
            if (TextUtils.isEmpty(data)) {
                extra = new JSONObject();
                if (AppContextHolder.getConfig().isAccessTokenEnabled()) {
                    if (!TextUtils.isEmpty(accessToken)) {
                        extra.put(StringDecoder.decode(new byte[]{}, 242), accessToken);
                    }
                }
            } else {
                extra = new JSONObject(data);
                if (AppContextHolder.getConfig().isAccessTokenEnabled()) {
                    String at = extra.optString(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 155));
                    if (TextUtils.isEmpty(at)) {
                        if (!TextUtils.isEmpty(accessToken)) {
                            extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 70), accessToken);
                        }
                    }
                }
            }

            String upperRefer = LiveManager.getInstance().getRefer();
            if (upperRefer != null) {
                upperRefer = upperRefer.replaceAll(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 0), "");
                extra.putOpt(StringDecoder.decode(new byte[]{}, 133), upperRefer);
            }

            if (AdSdkManager.getInstance().isFlagSet()) {
                extra.putOpt(StringDecoder.decode(new byte[]{}, 102), 1);
            }

            jsonObject.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 217), extra
                    .toString());
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return jsonObject;
    }

    private void enrichPayload(JSONObject payload) {
        try {
            if (sequenceNumber != 0) {
                final String originExtra = payload.optString(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 57));
                if (!TextUtils.isEmpty(originExtra)) {
                    JSONObject extra = new JSONObject(originExtra);
                    if (extra.optInt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 222)) == 0) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 160), sequenceNumber);
                    }
                    if (extra.optInt(StringDecoder.decode(new byte[]{}, 222)) == 0) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 151), EventReporter.incrementCount(channel));
                    }
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 65), System.currentTimeMillis());
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 160), AdSdkManager.getInstance().isSwitchOn() ? 1 : 0);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 197), com.bytedance.sdk.openadsdk.core.metrics.RuntimeMetrics.current());
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 208), AdEventReporter2.sessionId);
                    if (!TextUtils.isEmpty(AdSdkUtils.pathSuffix)) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 76), AdSdkUtils.pathSuffix);
                    }
                    if (!TextUtils.isEmpty(AdSdkUtils.domainPart)) {
                        extra.put(StringDecoder.decode(new byte[]{}, 189), AdSdkUtils.domainPart);
                    }
                    DeviceInfoCollector.getInstance().fillDeviceInfo(extra);
                    payload.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 134), extra.toString());
                } else {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode(new byte[]{}, 139), sequenceNumber);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 8),
                            EventReporter.incrementCount(channel));
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 219), AdEventReporter2.sessionId);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 149), AdSdkManager.getInstance().isSwitchOn() ? 1 : 0);
                    extra.put(StringDecoder.decode(new byte[]{}, 19), com.bytedance.sdk.openadsdk.core.metrics.RuntimeMetrics.current());
                    extra.put(StringDecoder.decode(new byte[]{}, 190), System.currentTimeMillis());
                    if (!TextUtils.isEmpty(AdSdkUtils.pathSuffix)) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 176), AdSdkUtils.pathSuffix);
                    }
                    if (!TextUtils.isEmpty(AdSdkUtils.domainPart)) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 162), AdSdkUtils.domainPart);
                    }
                    DeviceInfoCollector.getInstance().fillDeviceInfo(extra);
                    payload.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 64), extra.toString());
                }
            }
        } catch (Exception e) {

        }
    }

    public final static class EventRecordBuilder {

        private String codeId;
        private String tag;
        private String slotId;
        private String channel;
        private String category;
        private String sourceTag;
        private String adId;
        private com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback callback;
        private com.bytedance.sdk.openadsdk.extension.hooks.PayloadInterceptor listener;

        private JSONObject extras;

        public EventRecordBuilder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public static String getAdId(EventRecordBuilder builder) {
            return builder.adId;
        }

        public static String getChannel(EventRecordBuilder builder) {
            return builder.channel;
        }


        public EventRecordBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public EventRecordBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public EventRecordBuilder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public EventRecordBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public EventRecordBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public EventRecordBuilder setExtras(JSONObject extras) {
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        public void report(com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback onReportListener) {
            if (!SettingsFlagHelper.isFeatureEnabled(adId, 1.0)) {
                return;
            }
            callback = onReportListener;
            EventRecord eventRecord = new EventRecord(this);
            try {
                if (listener != null) {
                    listener.intercept(eventRecord.payload);
                } else {
                    new com.bytedance.sdk.openadsdk.extension.hooks.DefaultPayloadInterceptor().intercept(eventRecord.payload);
                }
            } catch (Throwable err) {
                LogUtils.logError(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 46), err);
            }
            AdEventReporter2.sendAdEvent(eventRecord, adId);
        }

        public static String getSlotId(EventRecordBuilder builder) {
            return builder.slotId;
        }

        public static String getCategory(EventRecordBuilder builder) {
            return builder.category;
        }

        public static com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback getCallback(EventRecordBuilder builder) {
            return builder.callback;
        }

        public static String getCodeId(EventRecordBuilder builder) {
            return builder.codeId;
        }

        public static JSONObject getExtras(EventRecordBuilder builder) {
            return builder.extras;
        }

        public static String getSourceTag(EventRecordBuilder builder) {
            return builder.sourceTag;
        }

        public static String getTag(EventRecordBuilder builder) {
            return builder.tag;
        }

        public static JSONObject assignExtras(EventRecordBuilder builder, JSONObject newExt) {
            return builder.extras = newExt;
        }
    }
}
