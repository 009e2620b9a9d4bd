/*
 * Decides whether an ad load may run and runs it. Callers first hand a task its context, ad info
 * and enabled flag through the setters, then call tryStart. tryStart checks those values, may show
 * a toast, and runs the subclass's execute. It records a successful run in the static LoadState
 * flags. shouldLoad is a separate check that uses the ad's cache mode and the current network type
 * to decide whether loading should go ahead.
 */
package com.bytedance.sdk.openadsdk.core.fc.loader;

import android.content.Context;

import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.obfuscation.strings.decoder.StringDecoder;

public abstract class AbstractLoadTask {
    public AdInfo2 adInfo;
    public Context context;
    /**
     * Starts as true, so a task runs unless a caller disables it.
     */
    public boolean enabled = true;
    public int type;
    
    public int getType() {
        return type;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Returns true without calling execute when adInfo or context is unset, and returns false when
     * the task is disabled. Otherwise it returns whatever execute returns.
     */
    public boolean tryStart() {
        if (adInfo == null) {
            return true;
        }
        if (context == null) {
            return true;
        }
        if (!enabled) {
            return false;
        }
        
        // Network type 0 only adds a toast and does not stop the load. Any error while resolving
        // or showing the toast is swallowed, so execute still runs.
        if (ContextUtils.getNetworkType(context) == 0) {
            try {
                ToastHelper.show(
                        context,
                        ColorHelper.resolve(context, StringDecoder.decode(new byte[]{}, 90)),
                        0);
            } catch (Throwable ignored) {

            }
        }
        
        boolean executed = execute();
        // Both LoadState flags are set only when execute succeeds. A false result leaves them as
        // they were.
        if (executed) {
            LoadState.loadStarted = true;
            LoadState.loadExecuted = true;
        }
        
        return executed;
    }
    
    public abstract boolean execute();
    
    /**
     * Returns false when adInfo is null. Otherwise the cache mode picks the rule: -1 defers to the
     * SDK's blocked-network check, 0 never loads, 2 loads on any network type except 4, and 3
     * always loads.
     */
    public boolean shouldLoad() {
        int networkType = ContextUtils.getNetworkType(context);
        if (this.adInfo == null) {
            return false;
        }
        int networkMode = AdSettings2.getCacheMode(this.adInfo);
        switch (networkMode) {
            case -1:
                return !AdSdkManager.getInstance().isBlockedNetwork(networkType);
            case 0:
                return false;
            case 2:
                return networkType != 4;
            case 3:
                return true;
            default:
                if (AdSdkManager.getInstance().isBlockedNetwork(networkType)) {
                    return false;
                }
                
                // 未知大小时默认 100MB
                long sizeLimit = 104857600L;
                ItemInfo itemInfo = this.adInfo.getItemInfo();
                if (itemInfo != null && itemInfo.getSize() > 0) {
                    sizeLimit = itemInfo.getSize();
                }
                // Loads only when the limit exceeds the cache size. For example, an item size of
                // 5,000,000 with a cache size of 10,000,000 gives false. With no positive item
                // size the limit stays 104857600.
                return sizeLimit > AdSettings2.getCacheSizeBytes(this.adInfo);
        }
    }
}
