/*
 * Acts as a chain step that asks LiveManager whether it will take an ad click before passing the
 * click to the next handler. When the frequency is 2 or more, it first reports the click and asks
 * handleAd with the slot and extra id. Otherwise, or if that answer is non-zero, it asks handleAd
 * again with a fresh map. A zero low byte in either answer ends the chain as handled. The
 * frequency is re-read from the config after every handle call, so a value given to setFrequency
 * lasts for one call.
 */
package com.bytedance.sdk.openadsdk.core.adloader.base;

import textguard.runtime.strings.decoder.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.textshield.strings.runtime.TextDecoder;
import com.bytedance.sdk.openadsdk.core.adloader.chain.handler.ClickHandler;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;
import java.util.Map;

public class FrequencyHandler implements ClickHandler {
    private AdInfo2 adConfig;
    private ClickHandler nextHandler;
    private Context context;
    private String slotId;
    /**
     * Set to -1 when there is no config, which keeps checkFrequency on its early false exit.
     */
    private int frequency;
    private View adView;
    private Map<String, Object> extraParams;

    private String extraId;

    public FrequencyHandler(AdInfo2 adConfig, Context context, String slotId, String extraId) {
        this.adConfig = adConfig;
        this.context = context;
        this.slotId = slotId;
        this.extraId = extraId;
        refreshFrequency();
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public boolean handle(Map<String, Object> params) {
        // The check runs before the refresh so that a frequency from setFrequency applies to this
        // call only.
        boolean handled = checkFrequency();
        refreshFrequency();
        if (handled) {
            return true;
        }
        final Map<String, Object> extra = new HashMap<>(2);
        extra.put(TextDecoder.decode(new byte[]{}, 134), slotId);
        if (!TextUtils.isEmpty(extraId)) {
            extra.put(StringDecoder.decode(new byte[]{}, 152), extraId);
        }
        // Only the low byte is kept, and a 0 there means LiveManager took the click.
        int result = LiveManager.getInstance().handleAd(context, adConfig, extra) & 0xFF;
        if (result == 0) {
            return true;
        }
        if (nextHandler != null) {
            return nextHandler.handle(params);
        }
        return false;
    }

    private void refreshFrequency() {
        if (adConfig != null) {
            frequency = adConfig.getFrequency();
        } else {
            frequency = -1;
        }
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }


    /**
     * Returns false at once for a frequency below 2. Codes 101 to 104 also add the frequency to
     * the request map. Any non-zero error code is stored in extraParams. For example, a result of
     * 0x0300 gives code 0 and error code 3, so 3 is stored and the call returns true.
     */
    private boolean checkFrequency() {
        if (frequency < 2) {
            return false;
        }
        HashMap<String, Object> extra = new HashMap<>(2);
        if (isRetryableCode(frequency)) {
            extra.put(TextDecoder.decode(new byte[]{}, 190), frequency);
        }
        extra.put(TextDecoder.decode(new byte[]{}, 108), slotId);
        if (extraId != null) {
            extra.put(StringDecoder.decode(new byte[]{}, 99), extraId);
        }
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        LiveManager.getInstance().report(adView, adConfig.getTag(), extra, extraParams);
        int result = LiveManager.getInstance().handleAd(context, adConfig, extra);
        // low byte holds the result code, the second byte an error code
        int code = result & 0xFF;
        int errorCode = (result & 0xFF00) >> 8;
        if (errorCode > 0) {
            extraParams.put(StringDecoder.decode(new byte[]{}, 13), errorCode);
        }
        return code == 0;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /**
     * True for exactly 101, 102, 103 and 104, and false for every other code.
     */
    public static boolean isRetryableCode(int code) {
        switch (code) {
            case 101:
            case 102:
            case 103:
            case 104:
                return true;
            default:
                return false;
        }
    }

}
