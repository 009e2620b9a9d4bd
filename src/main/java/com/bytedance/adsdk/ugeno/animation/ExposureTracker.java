package com.bytedance.adsdk.ugeno.animation;

import android.text.TextUtils;

import com.text.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import strings.codec.text.table.runtime.StringTable;

import java.util.concurrent.atomic.AtomicInteger;

public class ExposureTracker implements ViewEventListener {
    private NodeCallback reportCallback;
    private ExposureListener listenerRef;
    private TrackingHandler trackingHandler;
    private AtomicInteger totalCount; // widget总数
    private AtomicInteger renderedCount; // 已渲染的widget数量
    private AtomicInteger showCounter; //已显示的widget数量
    private AtomicInteger activeCount; // 正在活动的widget数量
    private float ratio; // 渲染widget比例作为rendered事件的触发条件
    private AtomicInteger threshold; // 触发渲染比例阈值

    {
        totalCount = new AtomicInteger();
        renderedCount = new AtomicInteger();
        activeCount = new AtomicInteger();
        threshold = new AtomicInteger();
        showCounter = new AtomicInteger();
    }

    /**
     * Get whether has pending
     *
     * @return result
     */
    public boolean hasPending() {
        return threshold.get() > 0;
    }

    /**
     * Compute the threshold from the ratio and the total count
     *
     * @return threshold
     */
    public int computeThreshold() {
        int val = (int) (ratio * totalCount.get());
        threshold.set(val);
        return val;
    }

    /**
     * Counts a node attribute whose name and value match the tracked ones.
     */
    public void countEvent(String attribute, String event) {
        if (TextUtils.isEmpty(attribute) || TextUtils.isEmpty(event)) {
            return;
        }

        if (TextUtils.equals(attribute, StringTable.decode(new byte[]{}, 167))
                || TextUtils.equals(attribute, StringTable.decode(new byte[]{}, 161))) {
            if (event.startsWith(StringDecoder.decode(new byte[]{}, 148))) {
                totalCount.incrementAndGet();
            }
        }
    }

    /**
     * View event when the Node shows.
     *
     * @param parent The view of Node.
     * @param data   The data of Node.
     */
    @Override
    public void onNodeShow(BaseWidget parent, String data) {
        int count = showCounter.incrementAndGet();

        if (count > totalCount.get() - threshold.get()) {
            synchronized (this) {
                if (count > totalCount.get() - threshold.get()) {
                    if (reportCallback != null) {
                        ViewMessage vm = new ViewMessage();
                        vm.setType(-3);
                        vm.setMessage(StringDecoder.decode(new byte[]{}, 78));
                        vm.setData(parent.findByRoot(parent));
                        reportCallback.dispatch(vm);
                    }
                }
            }
        }
    }

    public void setReportCallback(NodeCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    public void setTrackingHandler(TrackingHandler trackingHandler) {
        this.trackingHandler = trackingHandler;
    }

    /**
     * Counts a node entering the active state.
     */
    @Override
    public void onFirstEntry() {
        activeCount.incrementAndGet();
        if (activeCount.get() == 1) {
            synchronized (this) {
                activeCount.get();
            }
        }
    }

    /**
     * View completed event when the Node ends.
     *
     * @param parent The view of Node.
     * @param event  The event of Node.
     */
    @Override
    public void onNodeEnd(BaseWidget parent, String event) {
        int count = renderedCount.incrementAndGet();
        if (count == threshold.get()) {
            synchronized (this) {
                if (renderedCount.get() == threshold.get()) {
                    if (listenerRef != null) {
                        totalCount.get();
                    }

                    if (reportCallback != null) {
                        ViewMessage vm = new ViewMessage();
                        vm.setType(0);
                        vm.setData(parent.findByRoot(parent));
                        reportCallback.dispatch(vm);
                    }
                }
            }
        }
    }
}
