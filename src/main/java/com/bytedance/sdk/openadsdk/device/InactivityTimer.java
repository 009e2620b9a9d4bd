/*
 * Runs a single-thread scheduled task that polls the time since the last recorded activity; once
 * that exceeds the timeout, the task shuts its own executor down and reports result code 0 to the
 * BridgeHost callback. Callers record activity with setLastActiveTime, begin polling with start
 * and can end it early with stop, and isStopped reflects the executor state. The static accessors
 * let the anonymous task read the instance fields.
 */
package com.bytedance.sdk.openadsdk.device;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.bytedance.sdk.component.thread.ThreadPoolFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 闲置定时器
 */
public class InactivityTimer {
    private ScheduledExecutorService executor = null;
    private BridgeHost callback;
    /**
     * Starts at 0, so if start runs before setLastActiveTime, the first tick (at delay 0) sees a
     * huge elapsed time and stops at once.
     */
    private long lastActiveTime = 0;
    /**
     * Milliseconds, compared against System.currentTimeMillis differences.
     */
    private int timeout = 700;

    public InactivityTimer(BridgeHost callback, int timeout) {
        this.callback = callback;
        this.timeout = timeout;
    }

    /**
     * 是否已停止检测
     */
    public boolean isStopped() {
        // Also true when start was never called.
        return this.executor != null ? this.executor.isShutdown() : true;
    }

    /**
     * 更新最后活动时间
     */
    public void setLastActiveTime(long time) {
        // Must be in System.currentTimeMillis terms, because the polling task subtracts it from
        // that clock.
        this.lastActiveTime = time;
    }

    public void start(int pollingTime) {

        // Each start builds a new one-thread pool and replaces the executor field.
        this.executor = ThreadPoolFactory.newScheduledPool(1, new com.bytedance.sdk.component.thread.NamedThreadFactory(
                StringDecoder.decode(new byte[]{}, 123)));
        // The first check runs immediately, then once every pollingTime milliseconds.
        this.executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // 超过超时时间没有活动，自动停止检测
                if (System.currentTimeMillis() - getLastActiveTime(InactivityTimer.this) > getTimeout(InactivityTimer.this)) {
                    // E.g. timeout 700, last active at 1000, tick at 1800: 800 > 700, so polling
                    // stops; exactly 700 elapsed does not trigger it. Shutting down from inside
                    // the task ends the periodic runs, so the callback fires once.
                    getExecutor(InactivityTimer.this).shutdown();
                    if (getCallback(InactivityTimer.this) != null) {
                        getCallback(InactivityTimer.this).onResult(0, StringDecoder.decode(new byte[]{}, 161));
                    }
                }
            }
        }, 0, pollingTime, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (this.executor != null) {
            // Ends polling without calling the callback.
            this.executor.shutdown();
        }
    }

    public static ScheduledExecutorService getExecutor(InactivityTimer obj) {
        return obj.executor;
    }
    public static BridgeHost getCallback(InactivityTimer obj) {
        return obj.callback;
    }
    public static long getLastActiveTime(InactivityTimer obj) {
        return obj.lastActiveTime;
    }
    public static int getTimeout(InactivityTimer obj) {
        return obj.timeout;
    }
}
