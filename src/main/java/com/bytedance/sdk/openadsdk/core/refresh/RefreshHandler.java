/*
 * Runs a probe-based refresh on a background looper once the time since the last recorded start or
 * end passes the configured interval. scheduleRefresh picks the reference time by type, and
 * refreshIfExpired starts a probe session and posts message 1. handleMessage then waits for either
 * the probe's success callback or a delayed message 2 that acts as a timeout. Each outcome is
 * written back through saveRefreshTime, and the cache field holds the session these steps share.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import android.os.Message;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProbeSession;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;

import org.json.JSONObject;

public class RefreshHandler extends RefreshPolicy implements MessageHandler.ThreadCallback {

    private final MessageHandler handler;
    private ProbeSession cache;

    public RefreshHandler() {
        handler = new MessageHandler(ThreadPool.getInstance().getLooper(), this);
    }

    /**
     * Types 0 and 1 measure from the stored start time, types 2 and 3 from the stored end time;
     * any other type does nothing.
     */
    public void scheduleRefresh(JSONObject path, int refreshType) {
        int refreshTime = getRefreshInterval(refreshType);
        if (isPrimaryType(refreshType)) {
            long startTime = AdStrategy.getInstance().getStartTime();
            refreshIfExpired(path, startTime, refreshTime);
        } else if (isSecondaryType(refreshType)) {
            long endTime = AdStrategy.getInstance().getEndTime();
            refreshIfExpired(path, endTime, refreshTime);
        }
    }

    private void refreshIfExpired(JSONObject path, long endTime, long refreshTime) {
        // With a stored time of 1,000 and an interval of 3,000, a refresh fires once the clock
        // passes 4,000. An interval of -1 lets any non-negative elapsed time through.
        if (System.currentTimeMillis() - endTime > refreshTime) {
            cache = createCache();
            // Clearing pending messages first keeps a timeout from an earlier round from stopping
            // the new session.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
    }

    private ProbeSession createCache() {
        ProbeSession cache = new ProbeSession(AppContextHolder.getContext(), 1, AdSdkManager.getConfig().getProbeParam());
        boolean refreshResult = cache.start(0);
        LogUtils.d(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 122)
                .concat(String.valueOf(refreshResult)));
        // A failed start records state 0 and returns null, so message 1 later returns early.
        if (!refreshResult) {
            saveRefreshTime(0, System.currentTimeMillis(), 0);
            cache.stop(0);
            cache = null;
        }
        return cache;
    }

    // 1: wait for the probe result, 2: the wait timed out
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (cache == null) return;
                cache.setListener(new ProbeSession.Listener() {
                    @Override
                    public void onSuccess() {
                        saveRefreshTime(1, System.currentTimeMillis(), 0);
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (cache != null) {
                            cache.stop(0);
                        }
                    }
                });
                JSONObject refreshConfig = AppContextHolder.getSettings().getRefreshConfig();
                // Message 2 ends the wait after the configured retry interval unless onSuccess
                // removes it first.
                handler.sendEmptyMessageDelayed(2, getRetryInterval(refreshConfig));
                break;
            case 2:
                if (cache != null) {
                    cache.stop(0);
                }
                // A timeout records state 3 with a zero start and the current time as end.
                saveRefreshTime(3, 0, System.currentTimeMillis());
                break;
        }
    }
}
