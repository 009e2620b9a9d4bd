/*
 * Shared refresh rules for the two schedulers. It reads interval settings from the refresh config
 * and sorts refresh types into two groups. It also stores the outcome of each attempt in the
 * strategy singleton whose start and end times the schedulers compare against.
 */
package com.bytedance.sdk.openadsdk.core.refresh;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;

import org.json.JSONObject;

import protect.strings.encoded.runtime.table.EncodedStrings;

public abstract class RefreshPolicy {

    // Interval from the refresh config, capped at one day; -1 without config or for an unknown type.
    public int getRefreshInterval(int  refreshType) {
        JSONObject refreshConfig = AppContextHolder.getSettings().getRefreshConfig();
        int refreshTime;
        if (refreshConfig != null) {
            if (isPrimaryType(refreshType)) {
                // A missing key gives 0 here, so any positive elapsed time triggers; a configured
                // 90,000,000 would be cut to 86,400,000.
                refreshTime = refreshConfig.optInt(EncodedStrings.decode(new byte[]{}, 113), 0);
            } else if (isSecondaryType(refreshType)) {
                refreshTime = refreshConfig.optInt(StringDecoder.decode(new byte[]{}, 149), 0);
            } else {
                refreshTime = -1;
            }
        } else {
            refreshTime = -1;
        }
        if (refreshTime > 86400000) {
            refreshTime = 86400000;
        }
        return refreshTime;
    }

    /**
     * State and time range go to the same object that scheduleRefresh reads, so each call sets the
     * reference time for the next check.
     */
    public void saveRefreshTime(int state, long startTime, long endTime) {
        AdStrategy strategy = AdStrategy.getInstance();
        strategy.setState(state);
        strategy.setTimeRange(startTime, endTime);
    }

    public int getRetryInterval(JSONObject refreshConfig) {
        // 200 is used both when the config is null and when its key is absent.
        int retryInterval = 200;
        if (refreshConfig != null) {
            retryInterval = refreshConfig.optInt(StringDecoder.decode(new byte[]{}, 58), 200);
        }
        return retryInterval;
    }

    public boolean isSecondaryType(int  refreshType) {
        return refreshType == 2 || refreshType == 3;
    }

    public boolean isPrimaryType(int  refreshType) {
        return refreshType == 0 || refreshType == 1;
    }
}
