/*
 * Routes a single ad click to the first action that works: a live-room hand-off, an opener dialog,
 * a deep link, a scheme intent, a fallback URL, or the download load path picked by the atomic
 * state. The usual path runs from updateAd through tryLiveThenLoad and loadWithChecks to
 * processClick, which calls tryOpenDeepLink, tryOpenIntent and then dispatchClick and handleClick.
 * The steps share adModel, adTag, legacyMode, the state and completed flags, and a weak context
 * reference. Outcomes are sent through eventDispatcher as integer-coded argument arrays, and
 * timestamps are recorded in CacheHolder. In multi-process mode, feedback and listeners are
 * forwarded over an AIDL binder on a worker thread.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import com.cipher.strings.text.TextDecoder;
import ad.text.format.TextHelper;
import guard.runtime.strings.decode.impl.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.ListenerConverter;
import com.bytedance.sdk.openadsdk.core.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.AdEventCallback;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.PermissionProxy;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.download.adapter.ListenerAdapter;
import com.bytedance.sdk.openadsdk.core.fc.loader.AbstractLoadTask;
import com.bytedance.sdk.openadsdk.core.fc.loader.AdDialogLoader;
import com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.download.click.loader.DefaultLoadTask;
import com.bytedance.sdk.openadsdk.core.download.click.loader.LegacyLoadTask;
import com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackHandler;
import com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.action.LiveCallback;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.client.RemoteFeedback;
import com.bytedance.sdk.openadsdk.core.appcheck.AdStatusLoader;
import com.bytedance.sdk.openadsdk.core.appcheck.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Abstract base whose subclasses supply notifyChanged, applyFlag, onClear and isDeepLink. It
 * implements ThreadCallback so that delayed messages posted to its main-looper handler come back
 * through handleMessage.
 */
public abstract class BaseAdClickHandler extends BaseClickHandler implements MessageHandler.ThreadCallback {

    /**
     * The starting value of state. handleClick treats state 1 as the state in which a fresh load
     * may be started.
     */
    private static final int STATE_IDLE = 1;

    /**
     * Legacy mode selects LegacyLoadTask, makes the deep-link opener ask for confirmation, and
     * turns on the extra scheme and error reports in tryOpenDeepLink.
     */
    public volatile boolean legacyMode = false;
    public volatile boolean running;
    /**
     * Holds at most one runnable queued with the lifecycle tracker. The runnable sets this back to
     * null after it runs, so a later click can queue another one.
     */
    public volatile Runnable pendingRunnable;

    public WeakReference<Context> contextRef;
    public AdInfo2 adModel;
    /**
     * Taken once from the ad in the constructor and final. updateAd replaces adModel but leaves
     * this item info as it was.
     */
    public final ItemInfo itemInfo;
    /**
     * Concatenates the ad's hash code with its type tag, for example 42 and "t" give "42t". Remote
     * proxy calls use it to identify this handler.
     */
    public final String key;
    public String adTag;

    private volatile AdDialogLoader dialogLoader;

    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set to true when a deep link, a scheme intent or startLoad resolves the click. handleClick
     * sets it back to false for states 3 and 4. tryOpenDeepLink reads it to allow the one-time
     * report again.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public final AtomicInteger state = new AtomicInteger(STATE_IDLE);
    /**
     * Bound to the main looper, so the delayed follow-up check in tryOpenIntent always reaches
     * handleMessage on the main thread.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * When the follow-up message finds the SDK not ready, handleMessage dispatches the click again
     * only while this is true.
     */
    public boolean retryEnabled = true;
    /**
     * Code adds to and drains this list only while holding its own lock. This keeps a clear in
     * flushPendingListeners from dropping an entry that sendFeedbackRemote adds at the same
     * moment.
     */
    private List<AdEventCallback> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * Created lazily in registerListener. release copies it, clears it, and unregisters each
     * listener type in the background.
     */
    public HashSet<Integer> registeredCodes;
    /**
     * A single instance is reused: scheduleReport overwrites its fields and then submits it to the
     * executor again.
     */
    public ReportTask reportTask = new ReportTask();
    public PermissionProxy permissionProxy;
    public Function<SparseArray<Object>, Object> eventDispatcher;
    public int stage = 0;
    /**
     * Lets tryOpenDeepLink send its fallback report only once, unless completed has since become
     * true.
     */
    public boolean reported = false;
    public FeedbackHandler feedbackHandler;
    public boolean muted;
    /**
     * Makes registerTracking register the type-4 listener once per handler, even though updateAd
     * may run many times.
     */
    public boolean trackingRegistered = false;

    /**
     * Keeps the context only weakly, so the handler does not hold on to an Activity. If the slot
     * id is empty, the name derived from the ad type is used instead.
     */
    public BaseAdClickHandler(Context context, AdInfo2 ad, String slotId, boolean muted) {
        contextRef = new WeakReference<>(context);
        adModel = ad;
        itemInfo = ad.getItemInfo();
        if (TextUtils.isEmpty(slotId)) {
            slotId = AdSdkUtils.getTypeName(ad);
        }
        // If both the slot id and the derived type name are empty, a fixed TextDecoder constant
        // becomes the tag.
        adTag = TextUtils.isEmpty(slotId) ? TextDecoder.decode(new byte[]{}, 202) : slotId;
        key = ad.hashCode() + ad.getTypeTag();
        // The dispatcher may be null. Every method that uses it checks for null first and then
        // skips the call or returns a default.
        eventDispatcher = AdSdkManager.getInstance().getDispatcher();
        // An ad without item info stops construction here. No FeedbackHandler is created and
        // onSetup is not run, which is why onFeedback and release check feedbackHandler for null.
        if (itemInfo == null) {
            return;
        }
        // Seeds the process-wide context only when none is set yet, so an earlier value is never
        // replaced.
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(context);
        }
        feedbackHandler = new FeedbackHandler();
        onSetup(muted);
    }

    public abstract void notifyChanged();

    public abstract void applyFlag(boolean enable);

    public abstract void onClear();

    @Override
    public abstract boolean isDeepLink();

    @Override
    public Map<String, Object> getExtras() {
        return new HashMap<>();
    }

    @Override
    public void onSetup(boolean muted) {
        // Applies the flag before notifyChanged, so that listeners see the new value.
        applyFlag(muted);
        notifyChanged();
    }

    /**
     * True only when sort order is 3 and the item has a non-null source. tryOpenIntent needs this
     * before it uses the source as a scheme URI.
     */
    public boolean isDownloadReady() {
        AdInfo2 adModel = this.adModel;
        return adModel != null && itemInfo != null
                && AdSettings2.getSortOrder(adModel) == 3
                && itemInfo.getSource() != null;
    }

    /**
     * Drops the click when the item info or its type is missing. The boolean returned by
     * handleClick is not used here.
     */
    public void dispatchClick(JSONObject extra, boolean muted) {
        if (itemInfo == null || itemInfo.getType() == null) {
            return;
        }
        handleClick(extra, muted);
    }

    /**
     * Does nothing outside multi-process mode. Otherwise, on a worker thread, it fetches the
     * binder-3 proxy and sends every pending callback under this handler's key. The list is
     * cleared only after all sends succeed. A null proxy, or a RemoteException partway through,
     * leaves the list as it is for a later flush.
     */
    private void flushPendingListeners() {
        if (!MultiProcessHelper.isMultiProcess()) {
            return;
        }
        MonitoredThread.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                PermissionProxy proxy = PermissionProxy.ProxyFactory.asInterface(
                        AidlConnectionFactory.getInstance(AppContextHolder.getContext()).getBinder(3));
                try {
                    synchronized (pendingListeners) {
                        if (proxy != null && pendingListeners.size() > 0) {
                            for (AdEventCallback listener : pendingListeners) {
                                proxy.sendCallback(key, listener);
                            }
                            pendingListeners.clear();
                        }
                    }
                } catch (RemoteException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });
    }

    @Override
    public void onFeedback(FeedbackItem item) {
        // The one-argument form always forwards the feedback to the other process as well.
        onFeedback(item, true);
    }

    @Override
    public void onFeedback(FeedbackItem item, boolean sync) {
        // A null item is ignored and triggers no notification. Otherwise the item is handled
        // locally, forwarded only when sync is true, and notifyChanged always runs last.
        if (item == null) {
            return;
        }
        if (feedbackHandler != null) {
            feedbackHandler.handle(item);
        }
        if (sync) {
            sendFeedbackRemote(item);
        }
        notifyChanged();
    }

    @Override
    public void onReady() {
        // Seeds the shared app context from this handler's context if it is still unset, then
        // refreshes the subscribers.
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(getContext());
        }
        notifyChanged();
    }

    /**
     * Does nothing once release has cleared contextRef. An Activity the SDK allows gets its flush
     * deferred until the lifecycle tracker runs the queued runnable. Any other context flushes at
     * once.
     */
    public void onClick() {
        if (contextRef == null) {
            return;
        }
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && AdSdkManager.getInstance().isActivityAllowed(activity)) {
            trackActivity(activity);
            return;
        }
        flushPendingListeners();
    }

    /**
     * Asks the live manager first. If that is declined, it binds a load task to the dialog loader
     * and then either skips the deep-link opener (one-shot flag) or lets the opener try before
     * falling back to processClick.
     */
    private void loadWithChecks(final JSONObject extra, final boolean muted) {
        LiveManager liveManager = LiveManager.getInstance();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(TextDecoder.decode(new byte[]{}, 140), adTag);
        int result = liveManager.handleAd(getContext(), adModel, params);
        // Lower byte 0: the live manager took over the click
        if ((result & 0xFF) == 0) {
            CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 225), System.currentTimeMillis());
            CacheHolder.getInstance().put(StringDecoder.decode(new byte[]{}, 15), adTag);
            CacheHolder.getInstance().put(StringDecoder.decode(new byte[]{}, 16), adModel.toJson().toString());
            return;
        }
        AdDialogLoader dialog = getDialogLoader();
        AbstractLoadTask task = getLoadTask();
        dialog.bindStrategy(task, adModel);
        // The opener flag is one-shot. It is read and reset before the branch, so only this click
        // bypasses the opener and the next click goes through it.
        boolean deepLinkEnabled = DeepLinkOpener.isEnabled();
        if (deepLinkEnabled) {
            DeepLinkOpener.setEnabled(false);
        }
        if (deepLinkEnabled) {
            processClick(extra, muted);
            return;
        }
        DeepLinkOpener opener = new DeepLinkOpener(adModel, getContext())
                .setFallbackName(adTag)
                .setSourceType(AdSdkUtils.getTypeFromName(adTag))
                .setConfirmRequired(legacyMode);
        // onFailure and a false return from performOpen both lead to processClick. onSuccess only
        // records the timestamp, tag and model JSON.
        boolean handled = opener.performOpen(new DeepLinkOpener.OpenCallback() {
            @Override
            public void onFailure() {
                processClick(extra, muted);
            }

            @Override
            public void onSuccess() {
                CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 244), System.currentTimeMillis());
                CacheHolder.getInstance().put(StringDecoder.decode(new byte[]{}, 115), adTag);
                CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 206), adModel.toJson().toString());
            }
        });
        if (!handled) {
            processClick(extra, muted);
        }
    }

    /**
     * Tries the actions in a fixed order: deep link, then fallback URL (only when not legacy, the
     * model has no item info, a fallback URL exists and the ad is not passive), then scheme
     * intent. A passive ad stops there. Otherwise it falls through to dispatchClick. Only the
     * deep-link and intent paths set completed.
     */
    public void processClick(JSONObject model, boolean isClick) {
        boolean deepLinkOpened = tryOpenDeepLink();
        if (deepLinkOpened) {
            completed.set(true);
            return;
        }
        if (!legacyMode && adModel.getItemInfo() == null
                && adModel.getFallbackUrl() != null && !adModel.isPassive()) {
            AdActionHandler.handle(getContext(), adModel.getFallbackUrl(), adModel, adTag);
            return;
        }
        boolean intentOpened = tryOpenIntent(isClick);
        if (intentOpened) {
            completed.set(true);
            return;
        }
        if (adModel.isPassive()) {
            return;
        }
        dispatchClick(model, isClick);
    }

    /**
     * Returns false without reporting when the download is not ready. A failed open reports a
     * false result. A successful open records the launch in CacheHolder and schedules message 9
     * for three seconds later, carrying the click flag so that a retry can reuse it.
     */
    public boolean tryOpenIntent(boolean clickFlag) {
        if (itemInfo == null || !isDownloadReady()) {
            return false;
        }
        boolean opened = openScheme(getContext(), itemInfo.getSource(), adModel, adTag, legacyMode);
        if (!opened) {
            reportResult(false);
        } else {
            // Follow-up check, handled in handleMessage
            Message msg = Message.obtain();
            msg.what = 9;
            msg.obj = clickFlag;
            handler.sendMessageDelayed(msg, 3000L);
            CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 193), System.currentTimeMillis());
            CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 105), adTag);
            CacheHolder.getInstance().put(StringDecoder.decode(new byte[]{}, 70), adModel.toJson().toString());
        }
        return opened;
    }

    /**
     * Sends one of two simple events depending on the outcome. Both tryOpenIntent and
     * handleMessage use it.
     */
    public void reportResult(boolean result) {
        if (result) {
            AdEventReporter.reportSimpleEvent(adModel, adTag, TextDecoder.decode(new byte[]{}, 161));
        } else {
            AdEventReporter.reportSimpleEvent(adModel, adTag, StringDecoder.decode(new byte[]{}, 144));
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Binds lazily and caches the proxy. If asInterface returns null, nothing is cached and the
     * next call tries again.
     */
    public PermissionProxy getPermissionProxy() {
        if (permissionProxy == null) {
            permissionProxy = PermissionProxy.ProxyFactory.asInterface(
                    AidlConnectionFactory.getInstance(AppContextHolder.getContext()).getBinder(3));
        }
        return permissionProxy;
    }

    /**
     * Returns false when the model has no ad item or an empty URL. Otherwise it builds a
     * view-style intent for the URL. If the intent can be started, it launches it, reports, and
     * returns true. A throwable during launch opens the fallback URL if one exists and reports an
     * error. An intent that cannot be started only reports an error. Every path that does not
     * return true also reaches the one-time fallback report below.
     */
    public boolean tryOpenDeepLink() {
        if (adModel.getAdItem() != null) {
            String deepLink = adModel.getAdItem().getUrl();
            if (!TextUtils.isEmpty(deepLink)) {
                AdItem.setKeyName((String) null);
                Uri uri = Uri.parse(deepLink);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 63));
                intent.setData(uri);
                AdSdkUtils.addIntentFlags(intent);
                // Legacy mode also reports the lowercase scheme of the deep link, using getScheme.
                if (legacyMode) {
                    AdEventReporter.reportStringValue(adModel, adTag, TextDecoder.decode(new byte[]{}, 12), getScheme(deepLink));
                }
                // The intent is launched only after this pre-check passes. If it fails, the method
                // skips straight to the error reports that follow the block.
                if (AdSdkUtils.startIntentNoCache(getContext(), intent)) {
                    try {
                        AdSdkUtils.tryOpenDeepLink(legacyMode, adModel, adTag);
                        if (!checkIntercept(adTag, TextDecoder.decode(new byte[]{}, 165), adModel)) {
                            HashMap<String, Object> extras = new HashMap<>();
                            extras.put(StringDecoder.decode(new byte[]{}, 214), TextDecoder.decode(new byte[]{}, 107));
                            AdEventReporter.reportWithDeviceInfo(adModel, adTag, TextDecoder.decode(new byte[]{}, 109), extras);
                        }
                        ActivityLauncher.startActivity(getContext(), intent,
                                TextUtils.equals(TextDecoder.decode(new byte[]{}, 140),
                                        StringDecoder.decode(new byte[]{}, 187)));
                        AdEventReporter2.getInstance().reportEvent(adModel, adTag, legacyMode);
                        if (legacyMode) {
                            AdEventReporter.reportThrowable(adModel, adTag, TextDecoder.decode(new byte[]{}, 15), (Throwable) null);
                            AdEventReporter.reportThrowable(adModel, adTag, TextDecoder.decode(new byte[]{}, 164), (Throwable) null);
                        } else {
                            AdEventReporter.reportThrowable(adModel, adTag, StringDecoder.decode(new byte[]{}, 233), (Throwable) null);
                        }
                        return true;
                    } catch (Throwable e) {
                        if (!TextUtils.isEmpty(adModel.getFallbackUrl())) {
                            AdActionHandler.handle(getContext(), adModel.getFallbackUrl(), adModel, adTag);
                        }
                        if (legacyMode) {
                            AdEventReporter.reportBasicEvent(adModel, adTag, TextDecoder.decode(new byte[]{}, 21));
                            reportError(adModel, adTag, TextDecoder.decode(new byte[]{}, 119), e);
                        } else {
                            reportError(adModel, adTag, StringDecoder.decode(new byte[]{}, 217), e);
                        }
                        return false;
                    }
                }
                if (legacyMode) {
                    AdEventReporter.reportBasicEvent(adModel, adTag, TextDecoder.decode(new byte[]{}, 246));
                    reportError(adModel, adTag, StringDecoder.decode(new byte[]{}, 9), null);
                } else {
                    reportError(adModel, adTag, TextDecoder.decode(new byte[]{}, 131), null);
                }
            }
            // Skipped in states 3 and 4. Example: with state 1 and reported false, it reports and
            // sets reported. A second call with completed false is skipped, but once completed is
            // true it reports again.
            if (state.get() != 4 && state.get() != 3 && (!reported || completed.get())) {
                reported = true;
                if (!checkIntercept(adTag, TextDecoder.decode(new byte[]{}, 144), adModel)) {
                    AdEventReporter.reportWithDeviceInfo(adModel, adTag, StringDecoder.decode(new byte[]{}, 151), null);
                }
            }
        }
        return false;
    }

    /**
     * Marks the click completed right after dispatching the status, whatever state dispatchStatus
     * leaves behind.
     */
    public void startLoad(JSONObject model, boolean muted) {
        dispatchInternal(model, muted);
        completed.set(true);
    }

    private void dispatchInternal(JSONObject model, boolean muted) {
        dispatchStatus(model, muted);
    }

    /**
     * A live result of 1 or 2 means the callback will drive loadWithChecks later. Any other value
     * continues at once. The callback ignores its result code and always proceeds.
     */
    private void tryLiveThenLoad(JSONObject model, boolean muted) {
        int liveResult = LiveManager.getInstance().handleLive(adModel, new LiveCallback() {
            @Override
            public void onResult(int result) {
                loadWithChecks(model, muted);
            }
        }, adTag);
        if (liveResult != 1 && liveResult != 2) {
            loadWithChecks(model, muted);
        }
    }

    /**
     * Without a lifecycle tracker, or while a runnable is already queued, nothing is scheduled and
     * the listeners stay pending.
     */
    private void trackActivity(Activity activity) {
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        if (pendingRunnable != null) {
            return;
        }
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                flushPendingListeners();
                pendingRunnable = null;
            }
        };
        tracker.addPendingRunnable(activity, pendingRunnable);
    }

    @Override
    public void setActivity(Activity activity) {
        // A null Activity is ignored, so the existing context reference stays in place.
        if (activity == null) {
            return;
        }
        contextRef = new WeakReference<>(activity);
        notifyChanged();
    }

    /**
     * Returns true without asking when there is no dispatcher, the retry limit is 1, or the
     * setting is enabled. Otherwise dispatcher code 6 receives the item type and the handler hash.
     * Only a Boolean true answer blocks the click, shows a toast on the task executor and returns
     * false. A null answer proceeds.
     */
    public boolean shouldProceed() {
        if (eventDispatcher == null) {
            return true;
        }
        if (AdSettings2.getRetryLimit(adModel) == 1) {
            return true;
        }
        if (AdSettings2.isEnabled(adModel)) {
            return true;
        }
        Object result = null;
        ParamBuilder params = new ParamBuilder<>()
                .put(StringDecoder.decode(new byte[]{}, 240), itemInfo.getType())
                .put(TextDecoder.decode(new byte[]{}, 191), Integer.valueOf(getHandlerHash()));
        result = eventDispatcher.apply(
                ArgsBuilder.create()
                        .setCode(6)
                        .setReturnType(Boolean.class)
                        .setArg(0, params)
                        .build());
        if (result != null && (Boolean) result) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.show(getContext(), TextDecoder.decode(new byte[]{}, 30), 0);
                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        // Only message 9, posted by tryOpenIntent, is handled. If the manager exists but is not
        // ready, the result is reported false and the click may be dispatched again with the
        // stored flag (false when obj is not a Boolean). A null manager instance falls through and
        // reports true.
        if (message.what == 9) {
            if (AdSdkManager.getInstance() != null && !AdSdkManager.getInstance().isReady()) {
                reportResult(false);
                if (retryEnabled) {
                    boolean muted = false;
                    if (message.obj instanceof Boolean) {
                        muted = (boolean) message.obj;
                    }
                    dispatchClick(AdSdkUtils.getExtraJson(adModel), muted);
                }
                return;
            }
            reportResult(true);
        }
    }

    @Override
    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * reportTask starts out non-null, so usually the else branch reuses it. The new values replace
     * whatever a still-queued run would have sent.
     */
    public void scheduleReport(String event, long start, long end, String value, String detail) {
        if (reportTask == null) {
            reportTask = new ReportTask(event, start, end, value, detail);
        } else {
            reportTask.setEventName(event);
            reportTask.setStartTime(start);
            reportTask.setEndTime(end);
            reportTask.setValue(value);
            reportTask.setDetail(detail);
        }
        MonitoredThread.getExecutor().execute(reportTask);
    }

    /**
     * Deep-link handlers report no errors through this path.
     */
    public void reportError(AdInfo2 model, String slot, String event, Throwable throwable) {
        if (isDeepLink()) {
            return;
        }
        AdEventReporter.reportThrowable(model, slot, event, throwable);
    }

    public String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }
        if (TextUtils.isEmpty(uri.getScheme())) {
            return "";
        }
        return uri.getScheme().toLowerCase(Locale.US);
    }

    public void setLegacyMode(boolean legacy) {
        this.legacyMode = legacy;
    }

    /**
     * Dispatcher code 16 forwards the map with no return value expected. Without a dispatcher the
     * map is dropped.
     */
    public void dispatchMap(Map<String, Object> map) {
        if (eventDispatcher != null) {
            eventDispatcher.apply(
                    ArgsBuilder.create()
                            .setCode(16)
                            .setReturnType(Void.class)
                            .setArg(0, map)
                            .build());
        }
    }

    /**
     * The type is recorded before the dispatcher check, so release still sees it. When needsWrap
     * returns true, the raw listener is sent; otherwise it is wrapped in a ListenerAdapter. Code 9
     * carries the type under two keys, the listener and the handler hash.
     */
    @Override
    public void registerListener(int type, DownloadEventListener listener) {
        if (registeredCodes == null) {
            registeredCodes = new HashSet<>();
        }
        registeredCodes.add(type);
        if (eventDispatcher == null) {
            return;
        }
        Object wrappedListener;
        if (ListenerConverter.needsWrap(SdkConstants.PROTOCOL_VERSION)) {
            wrappedListener = listener;
        } else {
            wrappedListener = new ListenerAdapter(listener);
        }
        SparseArray<Object> args = TextHelper.createAdBuilder(9, Void.class)
                .setArg(0, new ParamBuilder()
                        .put(StringDecoder.decode(new byte[]{}, 115), Integer.valueOf(type))
                        .put(StringDecoder.decode(new byte[]{}, 55), Integer.valueOf(type))
                        .put(TextDecoder.decode(new byte[]{}, 221), wrappedListener)
                        .put(StringDecoder.decode(new byte[]{}, 25), Integer.valueOf(getHandlerHash())))
                .build();
        eventDispatcher.apply(args);
    }

    /**
     * Copies the registered types before clearing the set, so the background task iterates its own
     * copy. Each type is then unregistered with dispatcher code 3 and the handler hash. Dropping
     * the context and dialog loader afterwards makes later getContext calls fall back to the app
     * context.
     */
    @Override
    public void release() {
        if (feedbackHandler != null) {
            feedbackHandler.clear();
        }
        onClear();
        if (registeredCodes != null && registeredCodes.size() > 0) {
            final HashSet<Integer> types = new HashSet<>();
            types.addAll(registeredCodes);
            registeredCodes.clear();
            final Iterator<Integer> iterator = types.iterator();
            TaskExecutor.execute(new NamedTask(TextDecoder.decode(new byte[]{}, 83)) {
                @Override
                public void run() {
                    while (iterator.hasNext()) {
                        int type = iterator.next();
                        if (eventDispatcher != null) {
                            eventDispatcher.apply(TextHelper.createAdBuilder(3, Void.class)
                                    .setArg(0, new ParamBuilder()
                                            .put(TextDecoder.decode(new byte[]{}, 158), Integer.valueOf(type))
                                            .put(TextDecoder.decode(new byte[]{}, 144), Integer.valueOf(getHandlerHash())))
                                    .build());
                        }
                        iterator.remove();
                    }
                }
            });
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        dialogLoader = null;
    }

    /**
     * Needs a context to proceed. It swaps in the new model, registers tracking once, and then
     * loads the ad status before the live and load chain. Ads that fail the validity check, or use
     * a dynamic or native template, skip the status load.
     */
    @Override
    public void updateAd(final AdInfo2 model, final boolean muted) {
        if (getContext() == null) {
            return;
        }
        adModel = model;
        AdInfo2 ad = model;
        registerTracking();
        if (!AdStatusLoader.checkAdValid(ad, false)
                || UgenoHelper.isDynamicTemplate(ad)
                || UgenoHelper.isNativeTemplate(ad)) {
            tryLiveThenLoad(AdSdkUtils.getExtraJson(model), muted);
            return;
        }
        AdStatusLoader statusLoader = new AdStatusLoader(ad, getContext());
        statusLoader.setSlotId(adTag);
        statusLoader.load(new AdStatusLoader.LoadCallback() {
            @Override
            public void onLoaded() {
                tryLiveThenLoad(AdSdkUtils.getExtraJson(model), muted);
            }
        });
    }

    /**
     * Only type-4 events whose deep-link argument equals one of two constants record a timestamp,
     * package and URL. Every event returns true.
     */
    private void registerTracking() {
        if (trackingRegistered) {
            return;
        }
        trackingRegistered = true;
        registerListener(4, new DownloadEventListener() {
            @Override
            public boolean onEvent(int type, String url, String pkg, String deepLink, Object extra) {
                if (type != 4) {
                    return true;
                }
                if (StringDecoder.decode(new byte[]{}, 24).equals(deepLink)
                        || TextDecoder.decode(new byte[]{}, 226).equals(deepLink)) {
                    CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 49), System.currentTimeMillis());
                    CacheHolder.getInstance().put(TextDecoder.decode(new byte[]{}, 235), pkg);
                    CacheHolder.getInstance().put(StringDecoder.decode(new byte[]{}, 59), url);
                }
                return true;
            }
        });
    }

    /**
     * Runs on the monitored executor and sends one report through the binder proxy under this
     * handler's key. Any throwable is swallowed, including one from a null proxy, so a failed
     * report is silently lost.
     */
    public class ReportTask extends NamedTask {
        public String eventName;
        public long startTime;
        public long endTime;
        public String value;
        public String detail;

        public ReportTask() {
            super(StringDecoder.decode(new byte[]{}, 242));
        }

        public ReportTask(String event, long start, long end, String value, String detail) {
            super(StringDecoder.decode(new byte[]{}, 101));
            this.eventName = event;
            this.startTime = start;
            this.endTime = end;
            this.value = value;
            this.detail = detail;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        @Override
        public void run() {
            try {
                getPermissionProxy().sendReport(key, eventName, startTime, endTime, value, detail);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Double-checked locking on the volatile field creates one loader, using the context and model
     * current at the first call. release nulls the field, so a later call builds a new loader.
     */
    public AdDialogLoader getDialogLoader() {
        if (dialogLoader == null) {
            synchronized (this) {
                if (dialogLoader == null) {
                    dialogLoader = new AdDialogLoader(getContext(), adModel);
                }
            }
        }
        return dialogLoader;
    }

    /**
     * Returns a new task on each call. A deep-link handler takes precedence over legacy mode.
     */
    public AbstractLoadTask getLoadTask() {
        if (isDeepLink()) {
            return new DefaultDeepLinkHandler();
        }
        if (legacyMode) {
            return new LegacyLoadTask();
        }
        return new DefaultLoadTask();
    }

    /**
     * Falls back to the app context when the reference is missing, has been cleared, or throws.
     */
    public Context getContext() {
        try {
            if (contextRef == null) {
                return AppContextHolder.getContext();
            }
            Context ctx = contextRef.get();
            return ctx == null ? AppContextHolder.getContext() : ctx;
        } catch (Throwable throwable) {
            return AppContextHolder.getContext();
        }
    }

    /**
     * In state 1, with no network (type 0), only a toast is shown and true is returned. With a
     * network it starts a load. Any other state re-dispatches the status and adjusts completed
     * from the new state: 3 or 4 clear it, 6 sets it, and other states leave it as it was. It then
     * returns false.
     */
    public boolean handleClick(JSONObject model, boolean muted) {
        boolean result = true;
        int current = state.get();
        if (current == 1) {
            // No network: only show a toast
            if (ContextUtils.getNetworkType(getContext()) == 0) {
                try {
                    // A failure while showing the toast is swallowed, so the click still returns
                    // true.
                    ToastHelper.show(getContext(), ColorHelper.getString(getContext(), StringDecoder.decode(new byte[]{}, 89)), 0);
                } catch (Exception exception) {
                }
            } else {
                if (AdSdkUtils.checkStoragePermission(getContext())) {
                    AdSdkUtils.tryOpenDeepLink(legacyMode, adModel, adTag);
                }
                startLoad(model, muted);
            }
        } else {
            if (AdSdkUtils.checkStoragePermission(getContext())) {
                AdSdkUtils.tryOpenDeepLink(legacyMode, adModel, adTag);
            }
            dispatchStatus(model, muted);
            int newState = state.get();
            if (newState == 3 || newState == 4) {
                completed.set(false);
            } else if (newState == 6) {
                completed.set(true);
            }
            result = false;
        }
        return result;
    }

    public int getState() {
        return state.get();
    }

    /**
     * Dispatcher code 2 receives the slot, event, handler hash and model JSON. Only a Boolean true
     * answer counts as intercepted, and a missing dispatcher means not intercepted.
     */
    public boolean checkIntercept(String slot, String event, AdInfo2 model) {
        if (eventDispatcher == null) {
            return false;
        }
        SparseArray<Object> args = TextHelper.createAdBuilder(2, Boolean.class)
                .setArg(0, new ParamBuilder()
                        .put(TextDecoder.decode(new byte[]{}, 145), slot)
                        .put(TextDecoder.decode(new byte[]{}, 223), event)
                        .put(StringDecoder.decode(new byte[]{}, 68), Integer.valueOf(getHandlerHash()))
                        .put(StringDecoder.decode(new byte[]{}, 245), model.toJson().toString()))
                .build();
        Object result = eventDispatcher.apply(args);
        return result != null && (Boolean) result;
    }

    public boolean openScheme(Context context, String source, AdInfo2 model, String slot, boolean legacy) {
        if (context == null) {
            return false;
        }
        try {
            AdSdkUtils.tryOpenDeepLink(legacy, model, slot);
            Uri uri = Uri.parse(source);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 174));
            intent.setData(uri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when the context may
            // not be an Activity.
            intent.addFlags(268435456);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 45), source);
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Does nothing outside multi-process mode or for null feedback. After a successful remote
     * send, the wrapper is also queued as a pending callback, so the next flush delivers it again
     * through sendCallback.
     */
    public void sendFeedbackRemote(final FeedbackItem feedback) {
        if (!MultiProcessHelper.isMultiProcess()) {
            return;
        }
        if (feedback == null) {
            return;
        }
        MonitoredThread.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AidlConnectionFactory factory = AidlConnectionFactory.getInstance(AppContextHolder.getContext());
                RemoteFeedback remote = new RemoteFeedback(feedback);
                PermissionProxy proxy = PermissionProxy.ProxyFactory.asInterface(factory.getBinder(3));
                if (proxy != null) {
                    try {
                        proxy.sendFeedback(key, remote);
                        synchronized (pendingListeners) {
                            pendingListeners.add(remote);
                        }
                    } catch (RemoteException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        });
    }
}
