/*
 * Holds the ids and numeric settings for one ad setup, filled either through setters or all at
 * once from a string map. The map constructor reads each key through getValue, which falls back to
 * a default for missing keys, and parses the three numeric entries with Integer.parseInt. The map
 * never sets delayMillis, enabled or loaded, so they keep Java defaults until their setters run.
 */
package app.ads.config;

import com.support.text.codec.StringDecoder;

import java.util.HashMap;

import net.common.codec.text.impl.Decoder;

public class AdConfig {

    /**
     * These stay null under the no-argument constructor or a null map; the map constructor gives
     * each an empty-string default instead.
     */
    private String appKey, splashId, interstitialId, rewardId, nativeId;
    private int timeoutSeconds, retryCount, weight;
    private boolean enabled, loaded;
    private long delayMillis;

    public AdConfig(){
    }

    /**
     * With a null map every field keeps its Java default. A present value that is not a decimal
     * integer makes a numeric line throw NumberFormatException.
     */
    public AdConfig(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.appKey = getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xE4), "");
            this.interstitialId = getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xFE), "");
            this.rewardId = getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xAE), "");
            this.nativeId = getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xF6), "");
            this.splashId = getValue(hashMap, StringDecoder.decode(new byte[]{}, 0x61), "");
            // The default goes through Integer.parseInt as well, so missing and present keys are
            // parsed the same way.
            this.timeoutSeconds = Integer.parseInt(getValue(hashMap, StringDecoder.decode(new byte[]{}, 0x9F), StringDecoder.decode(new byte[]{}, 0x36)));
            this.retryCount = Integer.parseInt(getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xEA), Decoder.decode(new byte[]{}, 0x82)));
            this.weight = Integer.parseInt(getValue(hashMap, StringDecoder.decode(new byte[]{}, 0xBB), StringDecoder.decode(new byte[]{}, 0xEC)));

        }
    }


    /**
     * This tests containsKey, not whether get returns null, so a key mapped to null returns null;
     * for a numeric key that null then fails in Integer.parseInt.
     */
    private String getValue(HashMap<String, String> hashMap, String key, String value) {
        if (hashMap.containsKey(key)) {
            return hashMap.get(key);
        }
        return value;
    }

    public int getWeight() {
        return weight;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getNativeId() {
        return nativeId;
    }

}
