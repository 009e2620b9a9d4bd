/*
 * Coordinates the click and download handlers behind a reward video page. init stores the ad
 * material and tag, and creates one main handler when the material's interaction style is 4. Each
 * download URL gets its own handler in a URL-keyed map, created on first use and reconfigured on
 * later use. Video callbacks from the main handler are throttled per event kind before they reach
 * a VideoListener, and bridge events are either routed to a ClickListener or reported. start
 * resumes every handler and sends the page URL from a background task, so init must run before
 * start.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import ad.text.codec.bytes.impl.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.text.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.ClickHandlerFactory;
import com.bytedance.sdk.openadsdk.core.fc.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdClickHandler;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackEventListener;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlConnectionFactory;
import com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.PermissionProxy;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.Map;

import org.json.JSONObject;

public class RewardPageController {
    /**
     * Assigned by init after the main handler is built and read by start, so it stays null if
     * start runs before init.
     */
    private String pageUrl;
    /**
     * Each of these six timestamps belongs to one video callback in setVideoListener. A timestamp
     * starts at 0 and moves forward only when its callback passes the interval check.
     */
    private long lastSkipTime = 0;
    private long lastShowTime = 0;
    private long lastTouchTime = 0;
    private long lastClickTime = 0;
    private long lastPlayTime = 0;
    private long lastPauseTime = 0;
    private TTBaseVideoActivity activity;
    private AdInfo2 material;
    private String tag;
    /**
     * Copied onto the click helper of every handler that addRenderer creates or reconfigures, and
     * nothing in this class sets it back from true.
     */
    private boolean soundEnabled = true;
    /**
     * A single instance returned by getDownloadListener, so every download start goes through the
     * same addRenderer path.
     */
    private final DownloadHandler downloadListener = new DownloadHandler();

    public DownloadHandler getDownloadListener() {
        return downloadListener;
    }

    public void refreshRenderers() {
        final Map<String, FallbackListener> map = renderers;
        for (final Map.Entry<String, FallbackListener> renderer: map.entrySet()) {
            if (renderer.getValue() == null) {
                continue;
            }
            // entries are only visited, no action is taken on them
            renderer.getValue();
        }
    }

    /**
     * Turns a download started in a web view into a per-URL handler. The URL is registered with
     * download set to true, so the handler carries click info built from the material, and then
     * the activity's download state is set to 1.
     */
    public class DownloadHandler implements DownloadListener {
        private boolean enabled = true;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            setEnabled(enabled);
            addRenderer(url, true);
            activity.setDownloadState(1);
        }


        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public boolean hasRenderer() {
        return null != renderer;
    }

    /**
     * The main handler gets onDestroy with the activity before it is released, while per-URL
     * handlers are only released. Null entries are skipped in both cases.
     */
    public void destroy() {
        if (renderer != null) {
            renderer.onDestroy(activity);
            renderer.release();
        }
        for (final FallbackListener renderer: renderers.values()) {
            if (renderer != null) {
                renderer.release();
            }
        }
    }

    /**
     * The trigger flag is true only when the matching callback in setVideoListener arrived more
     * than MIN_EVENT_INTERVAL after the last accepted event of the same kind.
     */
    public interface VideoListener {
        void onVideoPlay(boolean trigger, long event, long progress, String url, String extra);
        void onVideoContinue(boolean trigger, long event, long progress, String url, String extra);
        void onVideoEnd(boolean trigger);
        void onVideoFail(boolean trigger, String url, String extra);
        void onVideoStop(boolean trigger, long progress, String url, String extra);
        void onVideoSeek(boolean trigger, long event, long progress, String url, String extra);
    }

    /**
     * onViewClick receives the fallback and bridge-confirmed clicks, and onJsEvent receives named
     * events from handleClick with a null payload.
     */
    public interface ClickListener {
        void onViewClick(View clickView, AdClickInfo click);

        void onJsEvent(String name, JSONObject object);
    }

    public FallbackListener getRenderer() {
        return renderer;
    }
    /**
     * Returns without doing anything when there is no main handler, so call it after init. The
     * listener may be null, because each callback checks it before forwarding.
     */
    public void setVideoListener(final VideoListener listener) {
        if (renderer == null) {
            return;
        }
        renderer.setDownloadEventListener(new FallbackEventListener() {

            @Override
            public void onPlay(long event, long progress, String url, String extra) {
                // Throttle check. If the last accepted play was at time T, a play before T plus
                // the interval passes false and leaves T unchanged, so the window is measured from
                // the last accepted play and not from the latest one.
                final boolean old = System.currentTimeMillis() - lastClickTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastClickTime = System.currentTimeMillis();
                }
                if (listener!= null) {
                    listener.onVideoPlay(old, event, progress, url, extra);
                }

            }

            @Override
            public void onContinue(long event, long progress, String url, String extra) {
                // This is the same check as in onPlay but against lastShowTime, so continue events
                // are throttled independently of play events.
                final boolean old = System.currentTimeMillis() - lastShowTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastShowTime= System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoContinue(old, event, progress, url, extra);
                }
            }

            @Override
            public void onEnd() {
                final boolean old = System.currentTimeMillis() - lastSkipTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastSkipTime= System.currentTimeMillis();
                }

                if (listener != null) {
                    listener.onVideoEnd(old);
                }
            }

            @Override
            public void onSeek(long event, long progress, String url, String extra) {
                final boolean old = System.currentTimeMillis() - lastTouchTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastTouchTime= System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoSeek(old, event, progress, url, extra);
                }
            }

            @Override
            public void onStop(long progress, String url, String extra) {
                final boolean old = System.currentTimeMillis() - lastPlayTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastPlayTime= System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoStop(old, progress, url, extra);
                }
            }

            @Override
            public void onFail(String url, String extra) {
                final boolean old = System.currentTimeMillis() - lastPauseTime > NativeExpressView.MIN_EVENT_INTERVAL;
                if (old) {
                    lastPauseTime= System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoFail(old, url, extra);
                }
            }

        });
    }
    /**
     * Keeps at most one handler per URL, and the download flag decides whether click info built
     * from the material is attached.
     */
    public void addRenderer(String url, boolean download) {
        // For a known URL the existing handler is kept and only refreshed: click info when
        // downloading, the sound flag, and the extra JSON.
        if (renderers.containsKey(url)) {
            final FallbackListener renderer = renderers.get(url);
            if (renderer != null) {
                if (download) {
                    renderer.setExtra(AdUtils.buildClickInfo(material));
                }
                // The sound flag lives on the click helper, reached through whichever of the two
                // base classes the handler extends. Handlers of neither class keep their own
                // setting.
                if (renderer instanceof BaseAdClickHandler) {
                    ((BaseAdClickHandler)renderer).getClickHelper().setSoundEnabled(soundEnabled);
                } else if (renderer instanceof BaseClickHandler) {
                    ((BaseClickHandler)renderer).getClickHelper().setSoundEnabled(soundEnabled);
                }
                renderer.setExtraJson(AdSdkUtils.getExtraJson(material), false);
            }
        } else {
            FallbackListener renderer;
            // An unknown URL gets a handler built from the activity, URL, material and tag.
            renderer = ClickHandlerFactory.create(activity, url, material, tag);
            if (download) {
                renderer.setExtra(AdUtils.buildClickInfo(material));
            }
            if (renderer instanceof BaseAdClickHandler) {
                ((BaseAdClickHandler)renderer).getClickHelper().setSoundEnabled(soundEnabled);
            } else if (renderer instanceof BaseClickHandler) {
                ((BaseClickHandler)renderer).getClickHelper().setSoundEnabled(soundEnabled);
            }
            // Stored under its URL so that a second call for the same URL takes the refresh branch
            // instead of creating another handler.
            renderers.put(url, renderer);
            renderer.setExtraJson(AdSdkUtils.getExtraJson(material), false);
        }
    }

    /**
     * Uses the main handler directly, so init must have created it. The callback is registered
     * under id 1.
     */
    public void setBridgeHandler(final ClickListener click) {
        renderer.setEventCallback(1, new EventCallback() {
            @Override
            public boolean onEvent(int event, String key, String value1, String value2, Object source) {
                // Every path returns true. Only event 1 with all three strings non-empty is
                // inspected further.
                if (event != 1) {
                    return true;
                }
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) {
                    return true;
                }
                if ((value1.equals(Decoder.decode(new byte[]{}, 120)) || value1.equals(Decoder.decode(new byte[]{}, 211)))  && value2.equals(StringDecoder.decode(new byte[]{}, 154))) {
                    // Forwards the view held in clickView with a fresh AdClickInfo, then clears
                    // the field so that a later matching event does not pass the same view again.
                    click.onViewClick(clickView, new AdClickInfo());
                    clickView = null;
                } else if (value1.equals(Decoder.decode(new byte[]{}, 52)) || value1.equals(Decoder.decode(new byte[]{}, 24))) {
                    if (value2.equals(StringDecoder.decode(new byte[]{}, 253))) {
                        // For these value1 values the event is reported against the material with
                        // value1 and a label chosen by value2, and it does not reach the listener.
                        AdEventReporter.reportMapFallback(material, value1, StringDecoder.decode(new byte[]{}, 58), null);
                        return true;
                    } else if (value2.equals(StringDecoder.decode(new byte[]{}, 107))) {
                        AdEventReporter.reportMapFallback(material, value1, Decoder.decode(new byte[]{}, 250), null);
                        return true;
                    }
                }

                return true;
            }
        });
    }

    /**
     * Per-URL handlers, filled by addRenderer and walked by start, destroy and refreshRenderers.
     */
    public final Map<String, FallbackListener> renderers = TextHelper.newSyncMap();
    /**
     * Main handler, non-null only after init or ensureRenderer saw a material with interaction
     * style 4.
     */
    public FallbackListener renderer;
    /**
     * Pending view consumed and cleared by the bridge callback in setBridgeHandler. It is separate
     * from the handleClick parameter of the same name.
     */
    public View clickView = null;

    /**
     * Without a main handler or a view, the click goes straight to onViewClick with the given
     * info.
     */
    public void handleClick(final View clickView, final ClickListener listener, final AdClickInfo rewardInfo) {
        if (renderer == null || clickView == null) {
            listener.onViewClick(clickView, rewardInfo);
            return;
        }
        // Each of these four view IDs maps to its own named JS event with a null payload and
        // returns right away.
        if (clickView.getId() == 2114387615) {
            listener.onJsEvent(StringDecoder.decode(new byte[]{}, 167), null);
            return;
        } else if (clickView.getId() == 2114387636) {
            listener.onJsEvent(Decoder.decode(new byte[]{}, 65), null);
            return;
        } else if (clickView.getId() == 2114387881) {
            listener.onJsEvent(StringDecoder.decode(new byte[]{}, 166), null);
            return;
        } else if (clickView.getId() == 2114387799) {
            listener.onJsEvent(StringDecoder.decode(new byte[]{}, 162), null);
            return;
        }
    }

    /**
     * The callback is dropped when there is no main handler.
     */
    public void setProcessCallback(final ProcessState.Callback2 callback2) {
        if (renderer != null) {
            renderer.setCallback(callback2);
        }
    }

    /**
     * Builds the main handler only if it is missing, and only if the material from init has
     * interaction style 4. Before init it has no effect.
     */
    public void ensureRenderer() {
        if (null != renderer) {
            return;
        }
        initRenderer();
    }

    private boolean initialized = false;

    public void init(AdInfo2 adModel, String tag, String pageUrl) {

        // One-shot guard: a second init is ignored entirely, including any new material, tag or
        // URL.
        if (initialized) {
            return;
        }
        initialized = true;

        // Material and tag are assigned before initRenderer because it reads both of them.
        this.material = adModel;
        this.tag = tag;
        initRenderer();
        this.pageUrl = pageUrl;
    }

    private void initRenderer() {
        // For a null material or any other style, the existing handler, null after construction,
        // is left unchanged.
        if (this.material != null && this.material.getInteractionStyle() == 4) {
            this.renderer = ClickHandlerFactory.create(activity, material, tag, false);
        }
    }

    /**
     * Resumes the main handler and every per-URL handler before the page URL is sent.
     */
    public void start() {
        if (renderer != null) {
            renderer.onResume();
        }
        for (final FallbackListener renderer: renderers.values()) {
            if (renderer != null) {
                renderer.onResume();
            }
        }
        // Errors from scheduling the send are logged and not rethrown, so start still returns
        // normally.
        try {
            loadUrl(pageUrl);
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 55), Decoder.decode(new byte[]{}, 213), e);
        }

    }
    /**
     * @param url 发送url
     */
    private void loadUrl(final String url) {
        // The send runs as a named task on MonitoredThread with the argument 5, so it does not
        // block the caller.
        MonitoredThread.execute(new NamedTask(Decoder.decode(new byte[]{}, 31)) {
            @Override
            public void run() {
                try {
                    // Sends the URL through the proxy obtained for TYPE, with zero numeric
                    // arguments and empty strings. Any error is caught and logged inside the task.
                    queryRewardInfo(RewardPageController.TYPE).sendRequest(url, Decoder.decode(new byte[]{}, 41), 0L, 0L, "", "");
                } catch (Throwable e) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 4), e);
                }
            }
        }, 5);
    }

    /**
     * Gets a connection from the AIDL factory using the application context, queries it with the
     * type, and wraps the result through the PermissionProxy factory.
     */
    public PermissionProxy queryRewardInfo(final int type) {
        return PermissionProxy.ProxyFactory.create(AidlConnectionFactory.create(AppContextHolder.getContext()).queryInfo(type));
    }

    /**
     * Query type used by loadUrl when it sends the page URL.
     */
    protected static final int TYPE = 3;

    /**
     * The activity is kept for handler creation and download state updates. No handler exists
     * until init runs.
     */
    public RewardPageController(TTBaseVideoActivity activity1) {
        this.activity = activity1;
    }
}
