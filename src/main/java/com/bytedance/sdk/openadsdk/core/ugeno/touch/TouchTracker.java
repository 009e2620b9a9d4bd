/*
 * Records one tap on a rendered widget tree and reports it once as an ad event. fillParams
 * registers this tracker as the widget's touch listener and adds a flag and a show percentage to
 * the outgoing ad JSON, and onWidgetCreated looks up one child widget by id. A touch down stores
 * the raw position and time, hides that child and cancels its animation. The following up stores
 * the raw position and calls sendClick, which builds an AdSettings record from the coordinates,
 * timings, tool type, device id, frames and screen density values. After that, the reported flag
 * blocks every later touch for the life of this tracker.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.touch;

import textguard.codec.runtime.bytes.core.ByteStringDecoder;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdValueHelper;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;

import org.json.JSONObject;

public class TouchTracker extends BaseTracker implements WidgetTouchListener {

    /**
     * Child widget looked up in onWidgetCreated; it is null until that method runs.
     */
    private BaseWidget ugenoView;
    private float downRawX;
    private float downRawY;
    private float upRawX;
    private float upRawY;
    private long downTime;
    private boolean reported = false;

    public TouchTracker(Activity activity, ViewGroup container, StatsTracker statsTracker, AdInfo2 adInfo,
                        String eventTag, int loopIteration, ProcessState state) {
        super(activity, container, statsTracker, adInfo, eventTag, loopIteration, state);
    }

    // percentage of the ad's total count
    private int getShowPercent() {
        int percent = AdValueHelper.getPercent(adInfo);
        // Scales the percentage by the ad's count and truncates the result. For example, a percent
        // of 30 and a count of 7 give 2.1, which is returned as 2.
        return (int) (percent * adInfo.getCount() / 100.0d);
    }

    /**
     * Does nothing when no child was found. It runs on touch down and again on release.
     */
    private void hideAndCancelAnimation() {
        if (ugenoView != null) {
            ugenoView.setVisibility(View.GONE);
            View v = ugenoView.getView();
            if (v != null) {
                Animation a = v.getAnimation();
                if (a != null) {
                    a.cancel();
                }
            }
        }
    }

    @Override
    public void release() {
        // The base release runs first, then the child is hidden and its animation is canceled.
        super.release();
        hideAndCancelAnimation();
    }

    @Override
    public void fillParams(JSONObject adInfo) {
        widget.setTouchListener(this); // 调事件注册接口
        try {
            adInfo.put(ByteStringDecoder.decode(new byte[]{}, 85), ByteStringDecoder.decode(new byte[]{}, 201));
            adInfo.put(ByteStringDecoder.decode(new byte[]{}, 118), getShowPercent());
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onWidgetCreated(BaseWidget<View> view) {
        ugenoView = view.findById(ByteStringDecoder.decode(new byte[]{}, 91));
    }

    private void sendClick(MotionEvent event) {
        // This guard, together with the assignment after it that always runs, means at most one
        // event is ever sent.
        if (!reported) {
            AdSettings adEventSettings = new AdSettings.Builder().setDuration(downRawX)
                    .setScale(downRawY)
                    .setWidth(upRawX)
                    .setAlpha(upRawY)
                    .setEndTime(downTime) // 按下时间
                    .setStartTime(event.getEventTime()) // 抬起时间
                    .setCount(event.getToolType(0))//0=unknown,1=finger,2=stylus,3=mouse
                    .setDuration(event.getDeviceId()) // deviceId
                    .setFrames(frames)
                    .setIndex(AdSdkManager.getSettings().isFeatureEnabled() ? 1 : 2)
                    .setSizeValue(ScreenUtils2.getDensityDpi(AppContextHolder.getContext()))
                    .setScaleValue(ScreenUtils2.getDensity(AppContextHolder.getContext()))
                    .setRotation(ScreenUtils2.getScaledDensity(AppContextHolder.getContext()))
                    .build();
            AdEventReporter.reportSettingsEvent(ByteStringDecoder.decode(new byte[]{}, 47), adInfo, adEventSettings, eventTag, true, null, -1, false);
        }
        reported = true;
    }

    @Override
    public void onTouch(BaseWidget view, MotionEvent event) {
        // Once a click has been reported, every later touch is ignored, including new down events.
        if (event == null || reported) {
            return;
        }
        // Only down and up are recorded; move and cancel pass through the switch with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getDownTime();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                hideAndCancelAnimation();
                break;
            case MotionEvent.ACTION_UP:
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                sendClick(event);
                break;
        }
    }

}
