/*
 * Lazily created singleton data provider that reads a preference value keyed by the current hour
 * of day and the screen orientation. buildKey joins a fixed prefix, the hour and an orientation
 * string picked by whether the app context is landscape. getCount looks that key up in the store
 * named by getSpName and returns an empty string when it is absent. record writes the id under the
 * caller's name, not under the hourly key.
 */
package com.bytedance.sdk.openadsdk.core.yq.daily;

import ad.text.format.TextHelper;

import android.content.Context;

import com.shared.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.ats.AtsPreferences;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.pitaya.AbstractAdReporter;
import com.bytedance.sdk.openadsdk.core.pitaya.DataProvider;
import com.bytedance.sdk.openadsdk.core.pitaya.FrequencyListener;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HourlyFrequency extends AbstractAdReporter implements DataProvider {
    private static volatile HourlyFrequency instance;
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check stops two threads both creating one.
     */
    public static HourlyFrequency getInstance() {
        if (instance == null) {
            synchronized (HourlyFrequency.class) {
                if (instance == null) {
                    instance = new HourlyFrequency();
                }
            }
        }
        return instance;
    }

    private HourlyFrequency() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onResult(int state, FrequencyListener call) {
    }

    @Override
    public JSONObject buildInfo(Context context) {
        return null;
    }

    public static String buildKey() {
        // Field 11 is Calendar.HOUR_OF_DAY (0 to 23), so the key changes every hour: at 2:30 pm it
        // holds 14, and a read after the hour rolls over uses a different key.
        int hours = Calendar.getInstance().get(11);
        String orient = ContextUtils.isLandscape(AppContextHolder.getContext()) ? StringDecoder.decode(new byte[]{}, 16) : StringDecoder.decode(new byte[]{}, 124);
        return TextHelper.appendIntString(new StringBuilder(StringDecoder.decode(new byte[]{}, 216)), hours, orient);
    }

    @Override
    public String getSpName() {
        return StringDecoder.decode(new byte[]{}, 89);
    }

    @Override
    public String getCount(String name) {
        return AtsPreferences.getStore(getSpName()).getString(buildKey(), "");
    }

    @Override
    public void record(String name, String id) {
        AtsPreferences.getStore(getSpName()).putString(name, id);
    }
}
