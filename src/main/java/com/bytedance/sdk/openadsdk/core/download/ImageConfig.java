/*
 * Read-only view over a JSON object whose values gate and throttle image loading and display in
 * ImageLoader. Each getter returns the same default whether the object is null or only its key is
 * missing.
 */
package com.bytedance.sdk.openadsdk.core.download;

import protect.runtime.strings.codec.primary.StringDecoder;

import com.guard.text.decoding.TextDecoder;

import org.json.JSONObject;

public class ImageConfig {

    private JSONObject json;

    public ImageConfig(JSONObject json){
        this.json = json;
    }

    /**
     * 两次展示的最小间隔,单位：s
     */
    public long getWindowSeconds() {
        return json == null ? 1800 : json.optLong(StringDecoder.decode(new byte[]{}, 28),1800);
    }

    public boolean isPreloadEnabled() {
        // Flags are stored as integers and count as enabled only when exactly 1, so a value such
        // as 2 reads as disabled.
        return json == null ? false : json.optInt(TextDecoder.decode(new byte[]{}, 184),0) == 1;
    }

    /**
     * 延迟请求的时间,单位：s
     */
    public long getRetryDelay() {
        return json == null ? 300 : json.optLong(StringDecoder.decode(new byte[]{}, 160),300);
    }

    public boolean isLoadEnabled() {
        return json == null ? true : json.optInt(TextDecoder.decode(new byte[]{}, 246),1) == 1;
    }

    public int getBatchSize(){
        return json == null ? 1 : json.optInt(StringDecoder.decode(new byte[]{}, 105),1);
    }

    public boolean isShowEnabled() {
        return json == null ? true : json.optInt(TextDecoder.decode(new byte[]{}, 129),1) == 1;
    }

    /**
     * 时间段最大次数(这里设置时间段为1天，1440=24h * 60min)
     */
    public int getMaxCount() {
        // Defaults to 1, so without configuration ImageLoader allows one recorded event per
        // 1440-minute window.
        return json == null ? 1 : json.optInt(TextDecoder.decode(new byte[]{}, 156),1);
    }
    
}
