/*
 * Parses a set of feature flags from a JSON string and serialises them back through toString.
 * Missing keys, empty input or unparsable input leave every flag false. When the directory flag is
 * true, parsing also creates the native library directory as a side effect.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cipher.strings.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.media.NativeLibLoader;

import stringguard.runtime.codec.text.impl.TextDecoder;

import org.json.JSONObject;

public class SwitchFlags {

    /**
     * Private and set only by fromJson; it is still written out by toString.
     */
    private boolean dirCreated = false;

    public boolean adEnabled = false;
    public boolean splashEnabled = false;
    public boolean feedEnabled = false;
    public boolean rewardEnabled = false;

    public static SwitchFlags fromJson(String jsonString) {
        SwitchFlags flags = new SwitchFlags();
        if (TextUtils.isEmpty(jsonString)) {
            return flags;
        }

        // Any failure, including one from creating the directory, is swallowed, and flags already
        // read before it keep their values.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            flags.adEnabled = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 224), false);
            flags.splashEnabled = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 112), false);
            flags.feedEnabled = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 112), false);
            flags.rewardEnabled = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 221), false);
            flags.dirCreated = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 120), false);
            if (flags.dirCreated) {
                // mkdirs does nothing when the directory already exists and its result is ignored;
                // this runs on every parse that has the flag set.
                NativeLibLoader.getLibDir().mkdirs();
            }
        } catch (Throwable ignored) {
        }
        return flags;
    }

    @NonNull
    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, 158), adEnabled);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 169), splashEnabled);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 13), feedEnabled);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 134), rewardEnabled);
            jsonObject.put(TextDecoder.decode(new byte[] {}, 224), dirCreated);
            return jsonObject.toString();
        } catch (Throwable ignored) {
            // Returning an empty string on failure means callers that parse it back through
            // fromJson get all flags false.
            return "";
        }
    }
}
