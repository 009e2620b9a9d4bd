/*
 * Keeps one string value in SharedPreferences obtained through s_2.s. getValue prefers the current
 * config key from RuntimeState. It reads the stored value, with a fixed default, only when that
 * key is empty or equals a fixed marker string.
 */
package com.bytedance.looper.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.vf.core.RuntimeState;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.obfuscation.strings.codec.StringCodec;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

public final class SpStore {
    private SharedPreferences prefs;

    public SpStore(Context context) {
        this.prefs = s_2.s(context, StringCodec.decode(new byte[]{}, 8), 0);
    }

    public void setValue(String str) {
        // apply makes the edit visible in memory at once and writes it to disk in the background.
        this.prefs.edit().putString(StringDecoder.decode(new byte[]{}, 251), str).apply();
    }

    public String getValue() {
        String configKey = RuntimeState.getConfigHolder().getConfigKey();
        if (TextUtils.isEmpty(configKey) || StringDecoder.decode(new byte[]{}, 206).equals(configKey)) {
            return this.prefs.getString(StringDecoder.decode(new byte[]{}, 234), StringCodec.decode(new byte[]{}, 4));
        }
        return configKey;
    }
}
