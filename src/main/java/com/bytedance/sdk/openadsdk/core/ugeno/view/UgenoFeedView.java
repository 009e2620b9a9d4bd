/*
 * Loads a feed of ads, renders them through a Ugeno template into a recycler, and runs a
 * visibility-driven timer that shows repeated toasts. loadData gets ad records from the preloader
 * cache or the network, retrying on a shared remainingTries counter. bindAdList turns the records
 * into recycler items and loads the template before renderData. A main-looper handler drives the
 * timer: message 10081 fires five seconds after the view becomes visible and starts it, then 10082
 * repeats a toast every six seconds while timerRunning holds. Video widgets are looked up by a
 * prefixed numeric id, then muted, bound, paused, played or released.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.view;

import strings.codec.primary.decoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.load.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.loader.AdLoader;
import com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.UgenoVideoWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.render.BaseUgenoView;
import com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader;
import com.bytedance.sdk.openadsdk.event.extra.EventExtraBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ThreadCallback so the MessageHandler built in the constructor hands timer messages to
 * handleMessage.
 */
public class UgenoFeedView extends BaseUgenoView implements MessageHandler.ThreadCallback {
    /**
     * muted is kept so a video widget bound later gets the last setMuted value; firstLoad lets
     * reportFirstShow send its event only once.
     */
    private boolean muted = false, firstLoad = true;
    private UgenoVideoWidget videoComponent;
    private final Handler handler;
    /**
     * Set true when 10081 is handled with a listener present and false when the view stops being
     * visible; 10082 keeps rescheduling itself only while it is true.
     */
    private AtomicBoolean timerRunning;

    private AdLoadListener feedListener;
    /**
     * Construction time, sent with the first-show event.
     */
    private long startTime;

    public UgenoFeedView(Context context, ViewGroup container, StatsTracker statsTracker, AdInfo2 adInfo, String slotId, int adNum) {
        super(context, container, statsTracker, adInfo, slotId, adNum);
        // Bound to the main looper, so handleMessage, the listener callbacks and the toasts all
        // run on the UI thread.
        handler = new MessageHandler(Looper.getMainLooper(), this);
        timerRunning = new AtomicBoolean();
        startTime = System.currentTimeMillis();
    }

    /**
     * Schedules only the first timer message, five seconds out; when the helper reports the timer
     * disabled, nothing is queued.
     */
    public void startTimer() {
        if (UgenoHelper.isTimerEnabled(adInfo)) {
            handler.sendEmptyMessageDelayed(10081, 5000);
        }
    }

    /**
     * 在滚动容器中纵向添加两张图片
     */
    public void showDefaultImages() {
        // The ScrollView wraps a vertical LinearLayout so the two images can scroll when taller
        // than the container together.
        ScrollView scrollView = new ScrollView(this.context);
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView1 = new ImageView(context);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 88), imageView1);
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels for the screen density; each image gets
        // 10 dp on top, left and right and none below.
        params1.topMargin = ScreenUtils2.dpToPx(context, 10.0F);
        params1.leftMargin = ScreenUtils2.dpToPx(context, 10.0F);
        params1.rightMargin = ScreenUtils2.dpToPx(context, 10.0F);
        layout.addView(imageView1, params1);

        ImageView imageView2 = new ImageView(context);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        ColorHelper.loadImage(context, com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 198), imageView2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params2.topMargin = ScreenUtils2.dpToPx(context, 10.0F);
        params2.leftMargin = ScreenUtils2.dpToPx(context, 10.0F);
        params2.rightMargin = ScreenUtils2.dpToPx(context, 10.0F);
        layout.addView(imageView2, params2);

        scrollView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The scroll view fills the container on both axes while the inner layout only wraps its
        // content.
        container.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void reportShown() {
        // After the base report, the preloader is told of the show and both pending timer messages
        // are cancelled, so no toast appears once the ad counts as shown.
        super.reportShown();
        PlayablePreloader.getInstance().onAdShown(this.adInfo);
        stopTimers();
    }

    /**
     * Removes only the repeating toast message; a 10081 message still queued can start the timer
     * again.
     */
    public void stopToastTimer() {
        handler.removeMessages(10082);
    }

    public void stopTimers() {
        if (handler != null) {
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    /**
     * Timers are stopped on every call, but the event goes out only on the first call, because
     * firstLoad flips to false and later calls return early.
     */
    public void reportFirstShow() {
        stopTimers();

        if (firstLoad) {
            firstLoad = false;
        } else {
            return;
        }
        // 第一次展示

        JSONObject dynamic_data = new JSONObject();

        try {
            dynamic_data.put(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 67), startTime);
            dynamic_data.put(StringDecoder.decode(new byte[]{}, 89), System.currentTimeMillis());
        } catch (JSONException e) {
            // A failed put is logged and the event is still sent with whichever values were added.
            LogUtils.printException(e);
        }

        AdEventReporter.reportCallbackEvent(this.adInfo, StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 13), new EventExtraBuilder() {
            @Override
            public void appendExtra(JSONObject jsonObject) throws JSONException {
                // The payload object is nested under one key of the event JSON.
                jsonObject.put(StringDecoder.decode(new byte[]{}, 61), dynamic_data);
            }
        });
    }

    /**
     * Expects a non-empty list, since adList.get(0) throws on an empty one; loadData calls it only
     * when the list has at least one item.
     */
    private void bindAdList(@NonNull List<AdInfo2> adList) {
        shownCount = adList.size();
        totalCount = adList.size();

        // retryCount is the item position at which onItemShown triggers postRefresh.
        retryCount = getPendingCount();

        AdInfo2 first = adList.get(0);
        // Only the first ad supplies dataJson.
        if (first != null) dataJson = first.getExtJson();
        // 组装广告列表
        this.components = convertToComponents(adList);

        // The template loads through a callback; renderData uses the components assigned just
        // above.
        ComponentLoader.load(this.dataSource, new ComponentLoader.LoadCallback() {
            @Override
            public void onLoaded(JSONObject jsonObject) {
                // A missing template reports error -1 and fails the callback with -1, and nothing
                // is rendered.
                if (jsonObject == null) {
                    eventCallback.reportError(-1, StringDecoder.decode(new byte[]{}, 216));
                    if (callback != null) callback.onFail(-1);
                    return;
                }
                renderData(jsonObject, components);
            }
        });
    }

    /**
     * 绑定视频组件
     */
    @Override
    public void bindVideoComponent(BaseWidget<View> widget) {
        // Returns early on a null widget or null JSON; otherwise looks up the video child by a
        // prefix joined to the numeric id from the widget JSON.
        if (widget == null) return;

        // 找到视频组件并绑定监听事件
        JSONObject json = widget.getJson();
        if (json == null) return;
        // optInt yields 0 when the key is absent, so the lookup then uses the prefix followed by
        // "0".
        int videoId = json.optInt(StringDecoder.decode(new byte[]{}, 228));
        BaseWidget<View> videoComponent = widget.findById(StringDecoder.decode(new byte[]{}, 48).concat(String.valueOf(videoId)));
        // Only a UgenoVideoWidget is kept; the current mute state is applied before its listeners
        // are bound.
        if ((Object) videoComponent instanceof UgenoVideoWidget) {
            this.videoComponent = (UgenoVideoWidget) (Object) videoComponent;
            this.videoComponent.setMute(muted);
            this.videoComponent.bindListeners();
        }
    }

    public void setMuted(boolean mute) {
        // Stored so a later bind uses it, and applied at once when a video is already bound.
        this.muted = mute;

        if (videoComponent != null) videoComponent.setMute(mute);
    }

    @Override
    public List<RecyclerItem> createComponents() {
        // Replaces components with a single item built from the ad's JSON, with the template
        // config nested under one key; the item type is the hash code of a fixed string.
        components = new ArrayList<>();

        JSONObject dataBean = adInfo.toJson();
        JSONObject recycle = UgenoHelper.createConfigJson();
        try {
            dataBean.put(StringDecoder.decode(new byte[]{}, 209), recycle);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }

        components.add(new RecyclerItem(dataBean, com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 52).hashCode()));
        return components;
    }

    @Override
    public void loadData() {
        try {
            pendingCount = UgenoHelper.computePendingCount(this.adInfo);

            JSONObject extraData = this.adInfo.getExtJson();

            feedListener = new AdLoadListener() {
                @Override
                public void onResult(boolean success, List<AdInfo2> list, boolean isVideo) {
                    if (success) {
                        if (list != null && list.size() > 0) {
                            bindAdList(list);
                        } else {
                            if (remainingTries.get() <= 0) {
                                if (callback != null)
                                    callback.onFail(-2);
                            } else {
                                remainingTries.get();
                                remainingTries.decrementAndGet();
                                loadData();
                            }
                        }
                    } else {
                        if (remainingTries.get() <= 0) {
                            eventCallback.reportError(-3, com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 96));
                            if (callback != null) callback.onFail(-3);
                        } else {
                            remainingTries.get();
                            remainingTries.decrementAndGet();
                            loadData();
                        }
                    }
                }
            };
            // 缺少配置时也先尝试缓存
            boolean cached = true;
            if (this.adInfo != null && this.adInfo.getTemplateInfo() != null && this.adInfo.getTemplateInfo().getConfig() != null) {
                cached = this.adInfo.getTemplateInfo().getConfig().optInt(StringDecoder.decode(new byte[]{}, 98), 0) == 1;
            }

            // When the preloader returns true, it has taken the listener and the network request
            // is skipped.
            if (cached && PlayablePreloader.getInstance().loadFromCache(this.adInfo, feedListener)) {
                return;
            }
            //数据加载
            AdLoader.loadAds(this.adInfo, extraData, feedListener, this.adInfo.getRequestParams());
        } catch (Exception e) {
            // A thrown exception follows the same retry rule, reporting its message with code -3
            // once the retries run out.
            if (remainingTries.get() <= 0) {
                eventCallback.reportError(-3, e.getMessage());
                if (callback != null) callback.onFail(-3);
            } else {
                remainingTries.get();
                remainingTries.decrementAndGet();
                loadData();
            }
        }
    }

    @Override
    public void releaseVideo(BaseWidget<View> widget) {
        if (widget == null) return;
        JSONObject json = widget.getJson();
        if (json == null) return;
        int videoId = json.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 10));
        BaseWidget<View> videoComponent = widget.findById(StringDecoder.decode(new byte[]{}, 218).concat(String.valueOf(videoId)));

        if ((Object) videoComponent instanceof UgenoVideoWidget) {
            ((UgenoVideoWidget) (Object) videoComponent).release();
        }
    }

    @Override
    public void onFirstSizeReady(int w, int h) {
        // A positive height sets clickCount to 1, which onItemShown needs before it reports show
        // events; a zero height leaves it unchanged and the width is ignored.
        if (h > 0) {
            clickCount.set(1);
        }

    }

    /**
     * The argument is compared with View.VISIBLE. When visible and not running, 10081 is queued
     * for five seconds later. Any other value notifies the listener if the timer was running,
     * clears the flag and drops both queued messages.
     */
    public void handleVisibilityChange(int visible) {
        if (visible == View.VISIBLE) {
            if (!timerRunning.get()) {
                handler.sendEmptyMessageDelayed(10081, 5000);
            }
        } else {
            if (timerRunning.get()) {
                if (listener != null) listener.onTimerStop();
                timerRunning.set(false);
            }
            // 移除倒计时和刷新Toast
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

        // The scroll state is passed on as a visibility value, so a state equal to View.VISIBLE
        // (0) schedules the timer and any other state stops it.
        if (UgenoHelper.isTimerEnabled(adInfo)) {
            handleVisibilityChange(scrollState);
        }

    }

    @Override
    public void onDislike(boolean isDisLike) {

    }

    @Override
    public void onHostDestroy() {

    }

    @Override
    public void onItemShown(BaseWidget widget, int position, View itemView, RecyclerItem recycleEntity) {

        if (recycleEntity == null) return;
        if (recycleEntity.getData() == null) return;
        // Items are de-duplicated by the hash code of their data, so two items with equal data
        // hashes share one entry in visibilityMap.
        int key = recycleEntity.getData().hashCode();

        // True when the key is absent, maps to null, or maps to false, so each item is handled
        // once until its entry is reset.
        if (visibilityMap.get(key) == null || !visibilityMap.containsKey(key) || !visibilityMap.get(key)) {
            handleResponse(recycleEntity.getData());
            // With retryCount 3, the first showing of position 3 triggers postRefresh.
            if (position == retryCount) {
                postRefresh(widget);
            }

            visibilityMap.put(key, true);
            JSONObject dynamic_data = new JSONObject();
            try {
                dynamic_data.put(StringDecoder.decode(new byte[]{}, 5), System.currentTimeMillis());
                dynamic_data.put(StringDecoder.decode(new byte[]{}, 111), 1);
            } catch (JSONException e) {
                LogUtils.printException(e);
            }

            // The show event is reported only after onFirstSizeReady has seen a positive height.
            if (clickCount.get() == 1) {
                AdEventReporter.reportJsonEvent(this.adInfo, this.slotId, StringDecoder.decode(new byte[]{}, 235), dynamic_data);
            }

        }
    }

    @Override
    public void bindData(BaseWidget widget) {
        // When the widget JSON has the checked key, the ad is parsed from a nested object;
        // otherwise the whole JSON is parsed. A null parse result is ignored.
        if (widget == null) return;

        AdInfo2 dataAdBean;
        if (widget.getJson().has(StringDecoder.decode(new byte[]{}, 11))) {
            dataAdBean = AdInfoParser.parse(widget.getJson().optJSONObject(StringDecoder.decode(new byte[]{}, 155)));
        } else {
            dataAdBean = AdInfoParser.parse(widget.getJson());
        }

        if (dataAdBean != null) {
            onClickVideo(dataAdBean, widget);

        }
    }

    @Override
    public void onPreRenderResult(int preResult) {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public int getVideoState() {
        return 0;
    }

    @Override
    public int getVideoProgress() {
        return 0;
    }

    @Override
    public long getTotalPlayDuration() {
        return 0;
    }

    @Override
    public long getActualPlayDuration() {
        return 0;
    }

    @Override
    public void adjustLayout(float adImLayerRight, float tvExtraRight, float imAdRight, float rdRight, int maxRight) {

    }

    @Override
    public void updateProgress(float progress) {

    }

    @Override
    public void setPauseFromExpressView(boolean pause) {

    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onVideoControl(int action) {
        // Without a bound video, the call is logged and ignored; action 2 pauses, 3 plays, and
        // other values do nothing.
        if (videoComponent == null) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 244));
            return;
        }

        if (action == 2) {
            // 暂停
            videoComponent.pause();
        } else if (action == 3) {
            // 播放
            videoComponent.play();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onRootWidgetReady(BaseWidget<View> root) {

    }

    @Override
    public void handleMessage(Message message) {
        // With visibility at 0 s, the first toast shows at 5 s and repeats at 11 s, 17 s and so on
        // until the view is hidden or shown as an ad.
        switch (message.what) {
            case 10081:
                // Without a listener, 10081 starts nothing and queues no repeat.
                if (listener != null) {
                    listener.onTimerStart();
                    timerRunning.set(true);
                    showToast(ColorHelper.getString(context, com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 29)));
                    handler.sendEmptyMessageDelayed(10082, 6000);
                }
                break;

            case 10082:
                if (timerRunning.get()) {
                    // 计时器运行中，直接再发送10082消息
                    showToast(ColorHelper.getString(context, com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 16)));
                    handler.sendEmptyMessageDelayed(10082, 6000);
                } else {
                    // Once the timer has stopped, any further queued 10082 messages are dropped,
                    // which ends the repeat cycle.
                    handler.removeMessages(10082);
                }
                break;
        }
    }

    public void showToast(String tips) {
        // A toast is shown only while the container exists and is on screen, so timer messages
        // that fire while it is hidden show nothing.
        if (container != null && container.isShown()) {
            ToastUtils.show(context, tips, 0, 49, 0, 60);
        }
    }
}
