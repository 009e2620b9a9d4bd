/*
 * Turns a scenes value into a scene name. A String is returned as is, unless it equals one decoded
 * value ignoring case, in which case normalizeScenes rewrites it. A RitScenes constant yields its
 * getScenesName(), and anything else gives null. The RitScenes check runs only after a cached
 * Class.forName probe succeeds.
 */
package com.bytedance.sdk.openadsdk.core.log;

import shield.text.codec.internal.impl.OpenOptions;

import android.text.TextUtils;

import com.guard.text.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdConstant;

public class ScenesConverter {
    private static Boolean classAvailable;

    /**
     * The probe result is cached on the first call; any Throwable from the lookup counts as
     * unavailable.
     */
    private static boolean isScenesAvailable() {
        if (classAvailable == null) {
            try {
                Class.forName(OpenOptions.decode(new byte[]{}, 209));
                classAvailable = true;
            } catch (Throwable ignored) {
                classAvailable = false;
            }
        }
        return classAvailable;
    }

    public static String toScenesName(Object scenes) {
        if (scenes == null) {
            return null;
        }
        if (scenes instanceof String) {
            String scenesName = (String) scenes;
            if (OpenOptions.decode(new byte[]{}, 92).equalsIgnoreCase(scenesName)) {
                scenesName = normalizeScenes(scenesName);
            }
            return scenesName;
        }
        if (isScenesAvailable()) {
            try {
                if (scenes instanceof TTAdConstant.RitScenes) {
                    return ((TTAdConstant.RitScenes) scenes).getScenesName();
                }
            } catch (Throwable ignored) {}
        }
        return null;
    }

    // 按包含的标记替换对应片段，都不匹配时返回空串
    private static String normalizeScenes(String scenes) {
        if (TextUtils.isEmpty(scenes)) {
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, 205);
        String secondReplacement = StringDecoder.decode(new byte[]{}, 161);

        String newScenesName = "";
        // Only the first matching branch runs, so a name that contains both markers gets just the
        // first replacement.
        if (scenes.contains(OpenOptions.decode(new byte[]{}, 163))) {
            newScenesName = scenes.replace(StringDecoder.decode(new byte[]{}, 244), firstReplacement);
        } else if (scenes.contains(StringDecoder.decode(new byte[]{}, 41))) {
            newScenesName = scenes.replace(StringDecoder.decode(new byte[]{}, 94), secondReplacement);
        }
        return newScenesName;
    }
}
