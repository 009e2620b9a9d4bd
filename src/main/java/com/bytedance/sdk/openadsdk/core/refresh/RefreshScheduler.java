/*
 * Performs the probe refresh synchronously on a task executor instead of a message handler. It
 * records success or failure directly once the start call returns.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ProbeSession;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import org.json.JSONObject;

public class RefreshScheduler extends RefreshPolicy {

    public void scheduleRefresh(JSONObject rulesObject, int refreshType) {
        int refreshTime = getRefreshInterval(refreshType);
        long startTime = AdStrategy.getInstance().getStartTime();
        // Unlike the handler, every type is measured from the stored start time. For an unknown
        // type the interval is -1, so the task is submitted whenever the clock is at or past that
        // time.
        if (System.currentTimeMillis() - startTime > refreshTime) {
            TaskExecutor.submit(new NamedTask(StringDecoder.decode(new byte[]{}, 68)) {
                @Override
                public void run() {
                    doRefresh();
                }
            });
        }
    }

    private ProbeSession doRefresh() {
        ProbeSession cache = new ProbeSession(AppContextHolder.getContext(), 1, AdSdkManager.getConfig().getProbeParam());
        boolean refreshResult = cache.start(0);
        // The state and a fresh start time are stored before stopping, and the returned value is
        // always null.
        int state = refreshResult ? 1 : 0;
        saveRefreshTime(state, System.currentTimeMillis(), 0);
        try {
            cache.stop(0);
        } catch (Exception e) {
            //忽略
        }
        return null;
    }
}
