/*
 * Writes and reads one entry per network config through the reporter that ConfigManager holds for
 * that config id, under a key made of a fixed prefix plus the id. Both methods swallow every
 * exception, so a missing config or reporter never reaches the caller.
 */
package com.bytedance.sdk.component.network.util;

import guard.text.runtime.codec.impl.OpenOptions;

import android.content.Context;

import com.bytedance.sdk.component.cache.ConfigManager;
import com.protect.strings.decoder.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports network events through the reporter of the given network config.
 */

public class NetworkReporter {
    /**
     * Only event type 1 adds an entry; any other type sends an empty map, while the trace line is
     * logged in either case.
     */
    public static void reportEvent(Context context, int eventType, String eventMsg, int networkConfigId) {
        try {
            Map<String, Object> msg = new LinkedHashMap<>();
            if (eventType == 1) {
                msg.put(buildKey(networkConfigId), eventMsg);
            }
            TraceLog.debug(StringDecoder.decode(new byte[]{}, 208), OpenOptions.decode(new byte[]{}, 223) + String.valueOf(eventMsg));
            if (ConfigManager.getInstance().getConfig(networkConfigId).getReporter() != null) {
                ConfigManager.getInstance().getConfig(networkConfigId).getReporter().report(context, msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string unless the type is 1, a reporter exists, and the stored value is a
     * String.
     */
    public static String getStoredValue(Context context, int eventType, int networkConfigId) {
        Object value = "";
        try {
            if (eventType == 1) {
                if (ConfigManager.getInstance().getConfig(networkConfigId).getReporter() != null) {
                    value = ConfigManager.getInstance().getConfig(networkConfigId).getReporter().getValue(context, buildKey(networkConfigId), "");
                }
            }
        } catch (Exception e) {
        }
        return value instanceof String ? String.valueOf(value) : "";
    }

    /**
     * For config id 3 the key is the fixed prefix followed by "3".
     */
    private static String buildKey(int networkConfigId) {
        return StringDecoder.decode(new byte[]{}, 209) + String.valueOf(networkConfigId);
    }
}
