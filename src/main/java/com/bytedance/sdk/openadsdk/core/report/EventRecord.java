/*
 * Records the events of one ad's lifecycle as JSON and sends them in batches. It also builds
 * standalone event payloads through a nested builder. Tracker calls post a task to ThreadPool's
 * handler. Each task stamps the current time and writes an entry into extraJson or appends it to
 * one of two lists capped at ten entries. flushEvents attaches the lists and passes extraJson to
 * AdEventReporter once, when the record is closed, or ready and viewed; fillStats, setProgress and
 * flushStats keep a separate stats object that is sent at most once. Builder-made records get a
 * process-wide sequence number, and buildPayload fills, calls back and enriches the payload that
 * toJson extends. Both paths set the same reported flag.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;
import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.event.log.stats.EventReporter;
import com.bytedance.sdk.component.model.JsonSource;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.deviceinfo.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.logupload.SettingsFlagHelper;
import com.bytedance.sdk.openadsdk.core.logupload.StatsReporter;
import com.bytedance.sdk.openadsdk.core.pitaya.ConfigProvider;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.tracking.AdEventReporter2;
import com.bytedance.sdk.openadsdk.tracker.EventTracker;
import com.stringguard.codec.strings.StringDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stringguard.runtime.strings.codec.text.TextDecoder;

/**
 * Implements the tracker interface (the report, flush and stats methods) and JsonSource (toJson,
 * getSequence, getCreateTime). Records made with the first two constructors carry material and
 * tracker state. Records made from EventRecordBuilder carry payload fields instead and leave
 * material, extraJson and both lists null.
 */
public class EventRecord implements EventTracker, JsonSource {
    /**
     * Set only through setMode; reportDeviceInfo's task copies it into the device-info entry when
     * the task runs.
     */
    private int mode;
    /**
     * Created lazily by whichever of fillStats, setProgress or flushStats runs first, then sent by
     * flushStats.
     */
    private JSONObject statsJson;
    /**
     * The no-arg and three-argument constructors replace this initial value; builder records keep
     * it. The tag is compared in several tasks to skip the ConfigProvider write, passed to
     * reportExtraEvent, and used for the stats lookup.
     */
    private String eventTag = TextDecoder.decode(new byte[]{}, 85);
    /**
     * viewed, ready and finished feed shouldSend: a flush may send when finished is true, or when
     * ready and viewed are both true.
     */
    private Boolean viewed = Boolean.FALSE;
    private Boolean ready = Boolean.FALSE;
    private Boolean finished = Boolean.FALSE;
    /**
     * Set by flushEvents after a send and by buildPayload after a full build. Once it is true,
     * flushEvents does nothing and buildPayload returns the payload as it is. setReported can
     * clear it again.
     */
    private boolean reported = false;
    /**
     * Baseline for the elapsed times in fillStats and flushStats; only reportDeviceInfo's task
     * stamps it, and it holds 0 until then.
     */
    private AtomicLong startTime = new AtomicLong();
    private AdInfo2 material;
    /**
     * Start and stop markers from recordStartEvent and recordStopEvent, capped at ten together.
     * They reach extraJson only when flushEvents attaches them.
     */
    private JSONArray eventList;
    /**
     * Duration entries from reportPlayDuration and reportDuration, sharing one ten-entry cap. Like
     * eventList, it is attached only at flush time.
     */
    private JSONArray sendList;
    /**
     * The caller's object, held by reference, that tracker tasks write into and flushEvents sends.
     * Writes after a successful flush still land here but are not sent again while reported stays
     * true.
     */
    private JSONObject extraJson;
    /**
     * Written by setProgress on the caller's thread; flushStats sends nothing while it is 0.
     */
    private volatile int status = 0;
    /**
     * Set by the first flushStats call that sees a material, before any other check, so later
     * calls never send even if that first call returned early.
     */
    private volatile boolean sentOnce = false;

    /**
     * Leaves material, extraJson and both lists null, so tracker tasks on such a record store
     * nothing, because putField and addToList return when their target is null.
     */
    public EventRecord() {
        this.eventId = UUID.randomUUID().toString();
        this.payload = new JSONObject();
        this.eventTag = StringDecoder.decode(new byte[]{}, 30);
    }

    /**
     * Both lists start empty here. extraJson is kept by reference, so entries the tasks write are
     * visible to whoever passed the object in.
     */
    public EventRecord(String eventTag, AdInfo2 material, JSONObject extraJson) {
        this.eventId = UUID.randomUUID().toString();
        this.payload = new JSONObject();
        this.eventTag = eventTag;
        this.material = material;
        this.extraJson = extraJson;
        this.eventList = new JSONArray();
        this.sendList = new JSONArray();
    }

    // Writes the value; when overwrite is false an existing key is left untouched.
    private void putFieldIfAbsent(JSONObject object, String key, Object value, boolean overwrite) {
        // A null object or an empty key is a silent no-op. This is how an empty event name, or a
        // record without extraJson, drops an entry.
        if (object == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // With overwrite true an existing value is replaced. The org.json put also removes the
            // key when the value is null.
            if (overwrite || !object.has(key)) {
                object.put(key, value);
            }
        } catch (Exception e) {
            // Failures, such as a non-finite Double rejected by put, are logged and not rethrown,
            // so one bad value never aborts the calling task.
            LogUtils.error(TextDecoder.decode(new byte[]{}, 78), e.getMessage());
        }
    }

    /**
     * Every tracker task except reportMute's writes into extraJson through this, so repeating an
     * event keeps only its latest entry. Example: reportPause at 1000 and again at 5000 leaves
     * only 5000 under the pause key.
     */
    public void putField(JSONObject object, String key, Object value) {
        putFieldIfAbsent(object, key, value, true);
    }

    @Override
    public void reportUrlEvent(String eventTag) {
        try {
            // The timestamp is read inside run, so it reflects when the handler executes the task,
            // not when this method was called. The surrounding catch covers only posting;
            // exceptions thrown inside run occur later on the handler's thread.
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 133), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    // The parameter eventTag shadows the field of the same name. The parameter is
                    // the extraJson key, so a null or empty argument stores nothing.
                    eventRecord.putField(eventRecord.extraJson, eventTag, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 1), e.getMessage());
        }
    }

    @Override
    public void reportJsonEvent(JSONObject value) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The caller's object is stamped in place and stored by reference. A null
                    // argument is replaced by a fresh object, so the entry is still recorded with
                    // just its timestamp.
                    JSONObject event = value;
                    if (event == null) {
                        event = new JSONObject();
                    }
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 174), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 148), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 18), e.getMessage());
        }
    }

    @Override
    public void reportOrientation(int i) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{},
                            149), Long.valueOf(currentTimeMillis));
                    // The orientation value passed in is stored next to the timestamp as an
                    // Integer.
                    EventRecord.this.putField(event,
                            TextDecoder.decode(new byte[]{}, 61), Integer.valueOf(i));
                    // The render-mode pair is added only when material is present;
                    // AdConfig.isDynamicRender chooses which of two fixed pairs is written.
                    if (EventRecord.this.material != null) {
                        if (AdConfig.isDynamicRender(EventRecord.this.material)) {
                            EventRecord.this.putField(event,
                                    StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 112));
                        } else {
                            EventRecord.this.putField(event,
                                    TextDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 109));
                        }
                    }
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{},
                            174), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 15), e.getMessage());
        }
    }

    @Override
    public void reportRaw(JSONObject value) {
        // A null argument is rejected here, before anything is posted. reportJsonEvent instead
        // substitutes an empty object.
        if (value == null) {
            return;
        }
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The caller's object gains the timestamp in place and is then stored by
                    // reference, so later changes by the caller show up in extraJson.
                    EventRecord.this.putField(value, TextDecoder.decode(new byte[]{}, 242), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 101), value);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 173), e.getMessage());
        }
    }

    @Override
    public void reportSimple(String name) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 73), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, name, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 3), e.getMessage());
        }
    }

    @Override
    public void reportStatus(String name) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 130), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, name, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 156), e.getMessage());
        }
    }

    @Override
    public void reportAction(String name) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 63), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, name, event);
                    // For two fixed tags the task stops after recording the entry. For any other
                    // tag it also writes the timestamp plus a fixed suffix into ConfigProvider
                    // under a fixed section and key.
                    if (EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 72)) || EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 211))) {
                        return;
                    }
                    // The value stored in ConfigProvider is a string made of the millisecond
                    // timestamp followed by a fixed suffix, so readers must parse off the suffix
                    // to get the number back.
                    ConfigProvider.getInstance().putValue(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 158), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 189));
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 32), e.getMessage());
        }
    }

    @Override
    public void reportLoadTimes() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Records two entries under two keys, each with its own
                    // System.currentTimeMillis read taken moments apart, so both start-of-task and
                    // end-of-first-write times are captured.
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 80), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 68), event);
                    long secondTimeMillis = System.currentTimeMillis();
                    JSONObject secondEvent = new JSONObject();
                    EventRecord.this.putField(secondEvent, StringDecoder.decode(new byte[]{}, 175), Long.valueOf(secondTimeMillis));
                    EventRecord eventRecord2 = EventRecord.this;
                    eventRecord2.putField(eventRecord2.extraJson, StringDecoder.decode(new byte[]{}, 18), secondEvent);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 156), e.getMessage());
        }
    }

    @Override
    public void reportLabel(String label) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The empty check runs inside the task, so an empty label still costs a post
                    // but records nothing.
                    if (TextUtils.isEmpty(label)) {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 25), Long.valueOf(currentTimeMillis));
                    // The label is stored alongside its timestamp, and a later label replaces the
                    // earlier entry under the same key.
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 36), label);
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 109), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 218), e.getMessage());
        }
    }

    @Override
    public void reportReady() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 104), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 20), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 66), e.getMessage());
        }
    }

    @Override
    public void reportFinish() {
        reportWithExtras((JSONObject) null);
    }

    public void reportWithExtras(JSONObject extras) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Like reportJsonEvent, the caller's object is stamped in place and stored by
                    // reference. A timestamp the caller already put under the same key is
                    // overwritten.
                    JSONObject event = extras;
                    if (event == null) {
                        event = new JSONObject();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 248), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 246), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 220), e.getMessage());
        }
    }

    @Override
    public void reportSubtype(String subtype) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // As in reportLabel, the empty check happens on the handler thread after the
                    // post.
                    if (TextUtils.isEmpty(subtype)) {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 12), Long.valueOf(currentTimeMillis));
                    // The subtype string is stored next to the timestamp, and the entry replaces
                    // any earlier one under the same key.
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 100), subtype);
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 68), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 234), e.getMessage());
        }
    }

    /**
     * Public but not an interface override, unlike most report methods here; it records a single
     * timestamp entry.
     */
    public void reportPlayStart() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 184), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 199), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 77), e.getMessage());
        }
    }

    public void reportPlayBegin() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 215), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 180), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 172), e.getMessage());
        }
    }

    public void recordStartEvent() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 138), Long.valueOf(currentTimeMillis));
                    // The marker joins eventList rather than extraJson, so it is sent only when
                    // flushEvents attaches the list. At most ten markers are kept, counting starts
                    // and stops together; for example, five start/stop pairs fill the list and an
                    // eleventh marker is dropped.
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 57));
                    EventRecord.this.addToList(EventRecord.this.eventList, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 33), e.getMessage());
        }
    }

    /**
     * Shares eventList with recordStartEvent, so the ten-entry cap covers both kinds of marker
     * together.
     */
    public void recordStopEvent() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 104), Long.valueOf(currentTimeMillis));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 1), TextDecoder.decode(new byte[]{}, 57));
                    EventRecord.this.addToList(EventRecord.this.eventList, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 161), e.getMessage());
        }
    }

    @Override
    public void reportDeviceInfo() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Sets the baseline that fillStats and flushStats measure elapsed time from;
                    // calling this again moves the baseline to the later task's time.
                    EventRecord.this.startTime.set(System.currentTimeMillis());
                    JSONObject event = new JSONObject();
                    // The same instant is written into the entry by reading startTime back, so the
                    // entry and the stats baseline agree exactly.
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 222), Long.valueOf(EventRecord.this.startTime.get()));
                    EventRecord.this.putField(event,
                            StringDecoder.decode(new byte[]{}, 51), Integer.valueOf(AdConfig.getRenderType(EventRecord.this.material)));
                    EventRecord.this.putField(event,
                            StringDecoder.decode(new byte[]{}, 186), Integer.valueOf(EventRecord.this.mode));
                    // Both WebViewPool counts are read on the handler thread when the task runs,
                    // not when reportDeviceInfo was called.
                    EventRecord.this.putField(event,
                            StringDecoder.decode(new byte[]{}, 123), Integer.valueOf(WebViewPool.getInstance().getTotalCount()));
                    EventRecord.this.putField(event,
                            TextDecoder.decode(new byte[]{}, 222), Integer.valueOf(WebViewPool.getInstance().getPoolSize()));
                    // When no native-express info is available, a fixed fallback pair is written
                    // instead of the icon URL.
                    AdMeta nativeExpressInfo = AdConfig.getNativeExpressInfo(EventRecord.this.material);
                    if (nativeExpressInfo != null) {
                        EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 135), nativeExpressInfo.getIconUrl());
                    } else {
                        EventRecord.this.putField(event,
                                TextDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 141));
                    }
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 176), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 37), e.getMessage());
        }
    }

    @Override
    public void reportComplete() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 128), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 143), event);
                    // For two fixed tags the task stops after storing the entry, before any
                    // ConfigProvider write.
                    if (EventRecord.this.eventTag.equals(TextDecoder.decode(new byte[]{}, 30)) || EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 75))) {
                        return;
                    }
                    // optInt returns -1 when the key is missing or not numeric, so only a stored
                    // value of 2 takes the log-only branch. Anything else, including a missing
                    // key, writes the timestamp plus a fixed suffix to ConfigProvider.
                    if (EventRecord.this.extraJson.optInt(StringDecoder.decode(new byte[]{}, 145), -1) == 2) {
                        LogUtils.log(EventRecord.this.eventTag, TextDecoder.decode(new byte[]{}, 11));
                    } else {
                        ConfigProvider.getInstance().putValue(StringDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 5), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 230));
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 31), e.getMessage());
        }
    }

    @Override
    public void reportPlayDuration(final String name, final long start, final long end, final int i) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Rejects an empty name or a reversed interval. An end equal to start is
                    // accepted and records a duration of 0.
                    if (TextUtils.isEmpty(name) || end < start) {
                        return;
                    }
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 9), Long.valueOf(start));
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 10), Long.valueOf(end));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 88), Integer.valueOf(i));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 60), TextDecoder.decode(new byte[]{}, 63));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 135), name);
                    // Example: start 1000 and end 4500 give a duration of 3500, stored together
                    // with both endpoints, the integer argument, a fixed type value and the name.
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 201), Long.valueOf(end - start));
                    // Goes to sendList, not extraJson, and shares the ten-entry cap with
                    // reportDuration.
                    EventRecord.this.addToList(EventRecord.this.sendList, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 94), e.getMessage());
        }
    }

    @Override
    public void reportDuration(final String name, final long start, final long end, final int i) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Same validation and field layout as reportPlayDuration, appending to the
                    // same sendList and the same cap.
                    if (TextUtils.isEmpty(name) || end < start) {
                        return;
                    }
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 137), Long.valueOf(start));
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 27), Long.valueOf(end));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 41), Integer.valueOf(i));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 6), TextDecoder.decode(new byte[]{}, 132));
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 248), name);
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 44), Long.valueOf(end - start));
                    EventRecord.this.addToList(EventRecord.this.sendList, event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 73), e.getMessage());
        }
    }

    @Override
    public void reportErrorCode(final int code, final String message) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 91), Long.valueOf(currentTimeMillis));
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 75), Integer.valueOf(code));
                    // A null message leaves the message key out entirely rather than storing null;
                    // the code is always written.
                    if (message != null) {
                        EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 255), message);
                    }
                    EventRecord eventRecord = EventRecord.this;
                    // Only the most recent error is kept, because the entry under this key is
                    // overwritten on each call.
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 59), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 45), e.getMessage());
        }
    }

    public void reportReplay() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 233), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 39), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 92), e.getMessage());
        }
    }

    @Override
    public void reportPause() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 149), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 254), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 165), e.getMessage());
        }
    }

    @Override
    public void reportResume() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 103), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, TextDecoder.decode(new byte[]{}, 27), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 35), e.getMessage());
        }
    }

    @Override
    public void reportMute() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 95), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    // Uses overwrite=false, so only the first mute is kept. Example: muting at
                    // 2000 and again at 7000 leaves 2000 in extraJson.
                    eventRecord.putFieldIfAbsent(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 218), event, false);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 74), e.getMessage());
        }
    }

    @Override
    public void reportVideoPlayed(final int i, final String eventName) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 250), Long.valueOf(currentTimeMillis));
                    // The integer argument is stored beside the timestamp, and the caller's
                    // eventName is the extraJson key.
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 113), Integer.valueOf(i));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, eventName, event);
                    // As in reportAction, two fixed tags skip the ConfigProvider write that
                    // otherwise follows the entry.
                    if (EventRecord.this.eventTag.equals(TextDecoder.decode(new byte[]{}, 117)) || EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 180))) {
                        return;
                    }
                    ConfigProvider.getInstance().putValue(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 113), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 61));
                }
            });
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 143), e.getMessage());
        }
    }

    @Override
    public void reportProgress(final int i, final String eventName) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 192), Long.valueOf(currentTimeMillis));
                    // The progress value is stored beside the timestamp under the caller's
                    // eventName. Later calls with the same name overwrite the earlier entry.
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 69), Integer.valueOf(i));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, eventName, event);
                    if (EventRecord.this.eventTag.equals(TextDecoder.decode(new byte[]{}, 23)) || EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 203))) {
                        return;
                    }
                    ConfigProvider.getInstance().putValue(StringDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 198), String.valueOf(currentTimeMillis) + StringDecoder.decode(new byte[]{}, 88));
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 17), e.getMessage());
        }
    }

    @Override
    public void mergeExtras(final JSONObject extras) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // With no extraJson or null extras the task returns before setting ready, so
                    // the record stays unready and no flush is triggered.
                    if (EventRecord.this.extraJson == null || extras == null) {
                        return;
                    }
                    Iterator<String> keys = extras.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        EventRecord eventRecord = EventRecord.this;
                        // Each key overwrites any entry already present, including entries the
                        // tracker tasks wrote earlier.
                        eventRecord.putField(eventRecord.extraJson, next, extras.opt(next));
                    }
                    // ready is set before flushEvents so the flush can pass shouldSend once
                    // markViewed has also run. flushEvents posts its own task, so the send happens
                    // after this task finishes, not inside it.
                    EventRecord.this.ready = Boolean.TRUE;
                    EventRecord.this.flushEvents();
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 81), e.getMessage());
        }
    }

    @Override
    public void setClosed(boolean value) {
        // A true value alone satisfies shouldSend, but nothing is sent until flushEvents is next
        // called.
        this.finished = value;
    }

    @Override
    public void fillStats(boolean success, int i) {
        try {
            if (this.statsJson == null) {
                this.statsJson = new JSONObject();
            }
            this.statsJson.put(TextDecoder.decode(new byte[]{90, 82, 100, 110, 66, 88, 56, 101, 98, 54, 118, 118, 53, 103, 61, 61, 10}, 248), i);
            // Elapsed milliseconds since startTime. Before reportDeviceInfo's task has run,
            // startTime is 0, so this stores the raw current time.
            this.statsJson.put(TextDecoder.decode(new byte[]{}, 103), System.currentTimeMillis() - this.startTime.get());
            // Failure is encoded as 1 and success as 0.
            this.statsJson.put(TextDecoder.decode(new byte[]{}, 13), !success ? 1 : 0);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void setProgress(int status, int code, String message) {
        try {
            // status is stored before statsJson is touched, and flushStats tests this field, not
            // the JSON, for 0.
            this.status = status;
            if (this.statsJson == null) {
                this.statsJson = new JSONObject();
            }
            this.statsJson.put(StringDecoder.decode(new byte[]{}, 39), status);
            this.statsJson.put(StringDecoder.decode(new byte[]{}, 191), code);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    // Keeps at most ten entries per list.
    private void addToList(JSONArray array, Object value) {
        // A null list or a full one (ten entries) is left unchanged without any error, so further
        // events are silently dropped.
        if (array == null || array.length() >= 10) {
            return;
        }
        try {
            array.put(value);
        } catch (Exception e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 48), e.getMessage());
        }
    }

    public void setMode(int mode) {
        // Read by reportDeviceInfo's task when it runs, so the mode must be set before that task
        // executes to appear in the entry.
        this.mode = mode;
    }

    @Override
    public void reportCustom(final String customKey) {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, TextDecoder.decode(new byte[]{}, 148), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    // The caller's customKey is the extraJson key. For two fixed tags the task
                    // then stops; otherwise it also writes a timestamp string into ConfigProvider.
                    eventRecord.putField(eventRecord.extraJson, customKey, event);
                    if (EventRecord.this.eventTag.equals(StringDecoder.decode(new byte[]{}, 37)) || EventRecord.this.eventTag.equals(TextDecoder.decode(new byte[]{}, 101))) {
                        return;
                    }
                    ConfigProvider.getInstance().putValue(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 101), String.valueOf(currentTimeMillis) + TextDecoder.decode(new byte[]{}, 14));
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 193), e.getMessage());
        }
    }

    @Override
    public void markViewed() {
        // Only flips viewed and triggers no flush. Even when ready is already set, the send waits
        // for the next flushEvents call.
        this.viewed = Boolean.TRUE;
    }

    @Override
    public void reportEnd() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject event = new JSONObject();
                    EventRecord.this.putField(event, StringDecoder.decode(new byte[]{}, 68), Long.valueOf(currentTimeMillis));
                    EventRecord eventRecord = EventRecord.this;
                    eventRecord.putField(eventRecord.extraJson, StringDecoder.decode(new byte[]{}, 39), event);
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 123), e.getMessage());
        }
    }

    @Override
    public void flushEvents() {
        try {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Both checks run on the handler thread at execution time, so flags changed
                    // between posting and running are honoured.
                    if (!EventRecord.canReport(EventRecord.this)) {
                        return;
                    }
                    // Once the record has been sent, or built through buildPayload, later flushes
                    // are no-ops.
                    if (EventRecord.this.reported) {
                        return;
                    }
                    // Empty lists are not attached, so extraJson gains these keys only when at
                    // least one entry was recorded. Failures to attach are ignored and the send
                    // goes ahead.
                    if (EventRecord.this.eventList != null && EventRecord.this.eventList.length() != 0) {
                        try {
                            EventRecord.this.extraJson.put(TextDecoder.decode(new byte[]{}, 209), EventRecord.this.eventList);
                        } catch (Exception ignored) {
                        }
                    }
                    if (EventRecord.this.sendList != null && EventRecord.this.sendList.length() != 0) {
                        try {
                            EventRecord.this.extraJson.put(TextDecoder.decode(new byte[]{}, 100), EventRecord.this.sendList);
                        } catch (Exception ignored) {
                        }
                    }
                    // extraJson travels by reference inside a one-entry map keyed by a fixed name.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(StringDecoder.decode(new byte[]{}, 107), EventRecord.this.extraJson);
                    AdSdkManager.getInstance().prepare();
                    AdEventReporter.reportExtraEvent(EventRecord.this.material, EventRecord.this.eventTag, TextDecoder.decode(new byte[]{}, 33), hashMap);
                    // reported is set only after reportExtraEvent returns. If that call throws,
                    // the flag stays false and a later flush sends again.
                    EventRecord.this.reported = true;
                }
            });
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 44), e.getMessage());
        }
    }

    @Override
    public void flushStats(boolean force) {
        try {
            // A record without material never sets sentOnce, so every call on it returns
            // immediately.
            if (!this.sentOnce && this.material != null) {
                this.sentOnce = true;
                // Only render type 0 with a nonzero status is sent. Either early return still uses
                // up the single attempt, because sentOnce is already true.
                if (AdConfig.getRenderType(this.material) != 0) {
                    return;
                }
                if (this.status == 0) {
                    return;
                }
                if (this.statsJson == null) {
                    this.statsJson = new JSONObject();
                }
                // Because of the check above, the render type written here is always 0.
                this.statsJson.put(TextDecoder.decode(new byte[]{}, 58), AdConfig.getRenderType(this.material));
                this.statsJson.put(StringDecoder.decode(new byte[]{}, 77), AdConfig.getVersion(this.material));
                // The lookup is keyed by this record's eventTag together with the render type.
                this.statsJson.put(StringDecoder.decode(new byte[]{}, 28), AppContextHolder.getInstance().lookup(this.eventTag, AdConfig.getRenderType(this.material)));
                this.statsJson.put(TextDecoder.decode(new byte[]{}, 37), this.material.getReqId());
                this.statsJson.put(TextDecoder.decode(new byte[]{}, 199), this.material.getLogExtra());
                this.statsJson.put(StringDecoder.decode(new byte[]{}, 112), AdSdkUtils.getAdType(this.material));
                // force adds the elapsed time since startTime and the fixed value 2 before the
                // stats are reported.
                if (force) {
                    this.statsJson.put(StringDecoder.decode(new byte[]{}, 155), System.currentTimeMillis() - this.startTime.get());
                    this.statsJson.put(StringDecoder.decode(new byte[]{}, 69), 2);
                }
                StatsReporter.getInstance().report(this.statsJson);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static boolean canReport(EventRecord eventRecord) {
        // Static access to shouldSend, used by flushEvents' posted task.
        return eventRecord.shouldSend();
    }

    private boolean shouldSend() {
        // Example: viewed true, ready false and finished false gives false. Once mergeExtras sets
        // ready, the same record gives true. finished true gives true regardless of the other two
        // flags.
        return this.finished.booleanValue() || (this.ready.booleanValue() && this.viewed.booleanValue());
    }

    /**
     * These static accessors expose private state to other code. setReported and setReady return
     * the value they store.
     */
    public static String getEventTag(EventRecord record) {
        return record.eventTag;
    }

    public static boolean setReported(EventRecord record, boolean reported) {
        record.reported = reported;
        return reported;
    }

    public static int getMode(EventRecord record) {
        return record.mode;
    }

    /**
     * Returns the live AtomicLong, so a caller that sets it moves the baseline used by fillStats
     * and flushStats.
     */
    public static AtomicLong getStartTime(EventRecord record) {
        return record.startTime;
    }

    public static void putFieldOf(EventRecord record, JSONObject object, String key, Object value, boolean overwrite) {
        record.putFieldIfAbsent(object, key, value, overwrite);
    }

    public static void appendTo(EventRecord record, JSONArray array, Object value) {
        record.addToList(array, value);
    }

    public static Boolean setReady(EventRecord record, Boolean value) {
        record.ready = value;
        return value;
    }

    public static boolean isReported(EventRecord record) {
        return record.reported;
    }

    /**
     * Returns the live object, not a copy; writes through it affect what flushEvents later sends.
     */
    public static JSONObject getExtraJson(EventRecord record) {
        return record.extraJson;
    }

    public static AdInfo2 getMaterial(EventRecord record) {
        return record.material;
    }

    public static JSONArray getEventList(EventRecord record) {
        return record.eventList;
    }

    public static JSONArray getSendList(EventRecord record) {
        return record.sendList;
    }

    /**
     * Shared by every instance in the process. Only the builder constructor draws from it, so
     * builder records are numbered 1, 2, 3 and so on in creation order, while other records keep
     * sequence 0.
     */
    private final static AtomicLong sequenceCounter = new AtomicLong(0);
    /**
     * A random UUID for the first two constructors; builder records use the builder's sourceTag
     * instead when it is non-empty.
     */
    public final String eventId;
    /**
     * Never null after construction. For builder records it stays empty until buildPayload fills
     * it.
     */
    public final JSONObject payload;

    private com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback listener;
    /**
     * Replaced by the builder constructor with the builder's extras, or with a fresh object when
     * the builder has none.
     */
    private JSONObject extras = new JSONObject();
    private String codeId;
    private String tag;
    private String channel;
    private String slotId;
    private String category;
    private String codeIdWhitelist;
    /**
     * 0 means unnumbered; enrichPayload leaves such records untouched.
     */
    private long sequenceNumber;
    private long createdAt;

    /**
     * Fields are copied crosswise: tag takes the builder's slotId, channel its adId, codeId its
     * tag (or a fixed default when empty), codeIdWhitelist its codeId, and slotId its channel.
     * fillPayload, getCodeId and isAllowed read the record-side names.
     */
    public EventRecord(EventRecordBuilder eventRecordBuilder) {
        eventId = TextUtils.isEmpty(EventRecordBuilder.getSourceTag(eventRecordBuilder)) ? UUID.randomUUID()
                .toString() : EventRecordBuilder.getSourceTag(eventRecordBuilder);
        listener = EventRecordBuilder.getCallback(eventRecordBuilder);
        tag = EventRecordBuilder.getSlotId(eventRecordBuilder);
        category = EventRecordBuilder.getCategory(eventRecordBuilder);
        channel = EventRecordBuilder.getAdId(eventRecordBuilder);
        if (TextUtils.isEmpty(EventRecordBuilder.getTag(eventRecordBuilder))) {
            codeId = stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 211);
        } else {
            codeId = EventRecordBuilder.getTag(eventRecordBuilder);
        }
        codeIdWhitelist = EventRecordBuilder.getCodeId(eventRecordBuilder);
        slotId = EventRecordBuilder.getChannel(eventRecordBuilder);
        // assignExtras writes the chosen object back into the builder, so builder and record share
        // one extras object even when the builder had none.
        extras = EventRecordBuilder
                .assignExtras(eventRecordBuilder, EventRecordBuilder.getExtras(eventRecordBuilder) != null ?
                        EventRecordBuilder.getExtras(eventRecordBuilder) : new JSONObject());
        createdAt = System.currentTimeMillis();
        payload = new JSONObject();
        // Any exception while numbering is logged, and construction still completes with sequence
        // 0.
        try {
            assignSequence();
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
    }

    private void fillPayload() throws JSONException {
        // putOpt skips null values, so an absent category, channel or codeId leaves its key unset
        // rather than writing null.
        payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 42), category);
        payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 159), channel);
        payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 194), codeId);
        // A numeric codeIdWhitelist is stored as a long; a non-numeric one stores 0 under the key
        // used in the catch branch. Example: "123" yields 123 and "abc" yields 0.
        if (!TextUtils.isEmpty(codeIdWhitelist)) {
            try {
                payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 176),
                        Long.parseLong(codeIdWhitelist));
            } catch (NumberFormatException e) {
                payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 184), 0L);
            }
        }
        // slotId and tag are added only when non-empty.
        if (!TextUtils.isEmpty(slotId)) {
            payload.putOpt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 208), slotId);
        }
        if (!TextUtils.isEmpty(tag)) {
            payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 86), tag);
        }
        // Any channel other than the fixed value adds a fixed pair to the payload.
        if (!TextUtils.equals(channel,
                com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 30))) {
            payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 39), com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 56));
        }
        payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 93), ContextUtils.getContextValue(AppContextHolder.getContext()));
        payload.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 69), AdSdkManager.getInstance().getCommonValue());
        // extras are copied last, so an extras key with the same name as any earlier field
        // replaces that field.
        Iterator<String> iterator = extras.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object json = extras.opt(key);
            payload.putOpt(key, json);
        }
    }

    private void assignSequence() {
        // incrementAndGet starts numbering at 1, which is what lets enrichPayload tell numbered
        // builder records from others.
        sequenceNumber = sequenceCounter.incrementAndGet();
    }

    public JSONObject buildPayload() {
        // The reported check makes the build run once, so repeated toJson calls reuse the finished
        // payload.
        if (reported) {
            return payload;
        }
        try {
            // content + reporting_callback
            fillPayload();
            // The callback sees the payload after the base fields and extras but before
            // enrichPayload, so fields it adds or changes are what enrichPayload then reads.
            final com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback onReportListener = this.listener;
            if (onReportListener != null) {
                onReportListener.onPayload(payload);
            }

            // sequence number and common extra fields
            enrichPayload(payload);
            // reported is set only when every step succeeded. After a failure, the next call
            // repeats fillPayload, which overwrites the same keys, and calls the callback again.
            reported = true;
        } catch (Throwable err) {
            LogUtils.logError(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 198), err);
        }
        return payload;
    }

    public String getCodeId() {
        // Returns channel, which holds the builder's adId, when it is non-empty. Otherwise it
        // returns the payload value under a fixed key; optString yields an empty string when that
        // key is missing.
        if (TextUtils.isEmpty(channel)) {
            if (payload != null) {
                return payload.optString(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 149));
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
        // A label in the payload takes precedence over channel. Example: empty label and empty
        // channel give false; empty label with a listed channel gives true; a label present but
        // not listed gives false even if channel is listed.
        String label = payload.optString(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 154));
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
        // buildPayload runs first, so the payload is filled and enriched before the nested extra
        // string is read.
        JSONObject jsonObject = buildPayload();
        try {
            String data = jsonObject.optString(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 229));
            JSONObject extra;
            // With no stored string a fresh object is used. Otherwise the stored string is parsed,
            // and an unparsable one throws to the catch, leaving the payload without this method's
            // additions.
            if (TextUtils.isEmpty(data)) {
                extra = new JSONObject();
                if (AppContextHolder.getConfig().isAccessTokenEnabled()) {
                    if (!TextUtils.isEmpty(accessToken)) {
                        extra.put(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 242), accessToken);
                    }
                }
            } else {
                extra = new JSONObject(data);
                // When the feature is enabled, an existing non-empty token value is kept. The
                // caller's token is added only when none is present and the argument is non-empty.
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
                // replaceAll treats its first argument as a regular expression and removes every
                // match from the referrer before storing it.
                upperRefer = upperRefer.replaceAll(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 0), "");
                extra.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 133), upperRefer);
            }

            if (AdSdkManager.getInstance().isFlagSet()) {
                extra.putOpt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 102), 1);
            }

            // The extra object is written back as a string, not a nested object. Since
            // buildPayload returns the same payload object each time, repeated calls rewrite this
            // entry in place.
            jsonObject.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 217), extra
                    .toString());
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return jsonObject;
    }

    private void enrichPayload(JSONObject payload) {
        // Any exception, such as an unparsable stored extra string, is swallowed without logging.
        // The payload is written only at the end of each branch, so a failure leaves it as it was.
        try {
            // Records with sequence 0, which come from the first two constructors, are left
            // untouched.
            if (sequenceNumber != 0) {
                // If the payload already holds an extra string it is parsed and extended;
                // otherwise a new extra object is built from scratch.
                final String originExtra = payload.optString(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 57));
                if (!TextUtils.isEmpty(originExtra)) {
                    JSONObject extra = new JSONObject(originExtra);
                    // optInt gives 0 for a missing key, so the sequence and the count are each
                    // added unless a nonzero value is already stored under the checked key.
                    if (extra.optInt(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 222)) == 0) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 160), sequenceNumber);
                    }
                    if (extra.optInt(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 222)) == 0) {
                        // EventReporter.incrementCount(channel) runs only when its guard passes,
                        // so one enrichment advances that channel's count at most once.
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 151), EventReporter.incrementCount(channel));
                    }
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 65), System.currentTimeMillis());
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 160), AdSdkManager.getInstance().isSwitchOn() ? 1 : 0);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 197), com.bytedance.sdk.openadsdk.core.metrics.RuntimeMetrics.current());
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 208), AdEventReporter2.sessionId);
                    // pathSuffix and domainPart are added only when non-empty, in both branches.
                    if (!TextUtils.isEmpty(AdSdkUtils.pathSuffix)) {
                        extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 76), AdSdkUtils.pathSuffix);
                    }
                    if (!TextUtils.isEmpty(AdSdkUtils.domainPart)) {
                        extra.put(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 189), AdSdkUtils.domainPart);
                    }
                    // DeviceInfoCollector fills device fields into the same object before it is
                    // serialised back to the payload as a string.
                    DeviceInfoCollector.getInstance().fillDeviceInfo(extra);
                    payload.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 134), extra.toString());
                } else {
                    // The fresh object always carries the sequence, the per-channel count, the
                    // session id, the switch flag as 1 or 0, the runtime metrics and the current
                    // time.
                    JSONObject extra = new JSONObject();
                    extra.put(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 139), sequenceNumber);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 8),
                            EventReporter.incrementCount(channel));
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 219), AdEventReporter2.sessionId);
                    extra.put(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 149), AdSdkManager.getInstance().isSwitchOn() ? 1 : 0);
                    extra.put(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 19), com.bytedance.sdk.openadsdk.core.metrics.RuntimeMetrics.current());
                    extra.put(stringpool.encoded.primary.data.codec.StringDecoder.decode(new byte[]{}, 190), System.currentTimeMillis());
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

    /**
     * Collects fields through chained setters and passes them to the record constructor through
     * static getters. report builds the record and dispatches it.
     */
    public final static class EventRecordBuilder {

        private String codeId;
        private String tag;
        private String slotId;
        private String channel;
        private String category;
        private String sourceTag;
        private String adId;
        /**
         * Set only by report, just before the record is built, because the record constructor
         * copies it.
         */
        private com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback callback;
        /**
         * When null, report falls back to a new DefaultPayloadInterceptor.
         */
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
            // A null argument is ignored, so any extras set earlier are kept.
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        public void report(com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback onReportListener) {
            // When the feature check for adId fails, nothing is built, the callback is not stored
            // and nothing is sent.
            if (!SettingsFlagHelper.isFeatureEnabled(adId, 1.0)) {
                return;
            }
            // The callback must be stored before the record is constructed, since the constructor
            // copies it from the builder.
            callback = onReportListener;
            EventRecord eventRecord = new EventRecord(this);
            try {
                // The interceptor receives the record's payload before buildPayload has filled it.
                // The record is still sent if interception throws.
                if (listener != null) {
                    listener.intercept(eventRecord.payload);
                } else {
                    new com.bytedance.sdk.openadsdk.extension.hooks.DefaultPayloadInterceptor().intercept(eventRecord.payload);
                }
            } catch (Throwable err) {
                LogUtils.logError(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 46), err);
            }
            // The record is handed over with its payload not yet built; buildPayload runs on the
            // first toJson or buildPayload call.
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
            // Stores and returns the given object, so the record constructor can set the builder's
            // extras and its own in one expression.
            return builder.extras = newExt;
        }
    }
}
