/*
 * Holds a process-wide strategy state and decides it from device manufacturer and brand lists in
 * the app's config JSON. applyStrategy checks the manufacturer list first and hands matching
 * devices to RefreshScheduler, then the brand list with RefreshHandler, and otherwise sets the
 * state to 1. getStrategyState resolves the initial -1 lazily from a persisted value or from
 * whether a config exists. setState is the only path that persists the state; assignments inside
 * this class stay in memory.
 */
package com.bytedance.sdk.openadsdk.core.strategy;

import com.obfuscator.text.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.refresh.RefreshHandler;
import com.bytedance.sdk.openadsdk.core.refresh.RefreshScheduler;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategy {
    private static AdStrategy INSTANCE = new AdStrategy();
    private volatile long endTime;
    private volatile long startTime;
    /**
     * -1 means not yet resolved; isEnabled treats 0 and 3 as enabled.
     */
    private volatile int strategyState;


    private AdStrategy() {
        strategyState = -1;
        startTime = 0L;
        endTime = 0L;
    }
    public static AdStrategy getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return strategyState == 0 || strategyState == 3;
    }

    public long getEndTime() {
        return endTime;
    }
    public void applyStrategy() {
        JSONObject configJson = AppContextHolder.getInstance().getConfigJson();
        // Execution continues after this line; both list checks return false for a null config, so
        // the else branch sets 1 again.
        if (configJson == null) {
            this.strategyState = 1;
        }

        if (matchesManufacturerList(configJson)) {
            // The current state is passed to the scheduler as it is, which may still be -1 if
            // nothing has resolved it.
            new RefreshScheduler().scheduleRefresh(configJson, strategyState);
            return;
        } else if (matchesBrandList(configJson)) {
            new RefreshHandler().scheduleRefresh(configJson, strategyState);
            return;
        } else {
            this.strategyState = 1;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStrategyState() {
        if (!AdSdkManager.getAdSettings().isEnabled()) {
            // This returns 0 without changing the field, so the stored state comes back once ad
            // settings are enabled again.
            return 0;
        }

        if (strategyState == -1) {
            // Use the persisted state; without one, derive it from whether a config exists
            int retryCount = SdkSettings.getInstance().getRetryCount();
            // -1 from settings means nothing was persisted; then a missing config gives 1 and a
            // present one gives 2.
            if (retryCount == -1) {
                if (AppContextHolder.getInstance().getConfigJson() == null) {
                    strategyState = 1;
                } else {
                    strategyState = 2;
                }
            } else {
                strategyState = retryCount;
            }

        }
        return strategyState;
    }

    public boolean matchesBrandList(JSONObject configJson) {
        if (configJson == null) {
            return false;
        }
        JSONArray brandList = configJson.optJSONArray(StringDecoder.decode(new byte[]{}, 21));

        if (brandList == null || brandList.length() == 0) {
            return false;
        }

        for (int i = 0; i < brandList.length(); i++) {
            String name = brandList.optString(i);
            if (matchesDeviceName(name)) {
                return true;
            }
        }
        return false;
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean matchesDeviceName(String name) {
        String manufacturer = android.os.Build.MANUFACTURER;
        String brand = android.os.Build.BRAND;

        // Matches if either system value equals the name, ignoring case; a null name matches
        // nothing.
        if (manufacturer != null && brand != null) {
            return manufacturer.equalsIgnoreCase(name) || brand.equalsIgnoreCase(name);
        } else if (manufacturer != null) {
            return manufacturer.equalsIgnoreCase(name) ;
        } else if (brand != null) {
            return  brand.equalsIgnoreCase(name);
        }

        return false;
    }
    public void setState(int state) {
        if (this.strategyState != state) {
            // Writes to settings only when the value changes, so repeated calls with the same
            // state do not persist again.
            SdkSettings.getInstance().saveIntSetting(state);
        }
        this.strategyState = state;
    }
    public boolean matchesManufacturerList(JSONObject configJson){
        if (configJson == null) {
            return false;
        }
        // Reads a different config key from matchesBrandList but uses the same
        // manufacturer-or-brand comparison for each entry.
        JSONArray brandList = configJson.optJSONArray(StringDecoder.decode(new byte[]{}, 138));

        if (brandList == null || brandList.length() == 0) {
            return false;
        }

        for (int i = 0; i < brandList.length(); i++) {
            String name = brandList.optString(i);
            if (matchesDeviceName(name)) {
                return true;
            }
        }
        return false;
    }

}
