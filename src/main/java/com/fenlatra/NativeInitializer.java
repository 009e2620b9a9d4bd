/*
 * Forwards analytics events to the shared event dispatcher, using the ad manager's application as
 * the context. Map values are turned into strings before dispatch, and one special event name gets
 * four device properties attached as parameters. Every report method catches and prints any
 * Throwable, so a failed report never reaches the caller.
 */
package com.fenlatra;

import analytics.dispatch.EventDispatcher;
import app.ads.manager.AdManager;
import core.util.text.codec.strings.Decoder;

import android.text.TextUtils;

import com.text.codec.impl.StringDecoder;
import com.zenmeno.DeviceProps;

import java.util.HashMap;
import java.util.Map;

public final class NativeInitializer {
    private NativeInitializer() {
    }

    private static boolean debugEnabled = false;

    public static void ensureInit() {
        if (debugEnabled) {
        }
    }

    /**
     * 上报事件
     *
     * @param event 事件名
     * @param info  事件信息
     */
    public static void reportEvent(final String event, Map<String, Object> info) {
        try {
            // A null info map yields an empty parameter map rather than an error.
            HashMap<String, String> infoString = new HashMap<>();
            if (info != null) {
                for (String key : info.keySet()) {
                    // String concatenation converts each value, so a null value becomes the text
                    // "null" instead of being dropped.
                    infoString.put(key, "" + info.get(key));
                }
            }
            EventDispatcher.getInstance().event(AdManager.getInstance().getApplication(), event, infoString);
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
    }

    public static void reportEventWithDeviceInfo(final String event) {
        try {
            // Any event other than the decoded special name is dispatched without parameters, and
            // the method returns early.
            if (!TextUtils.equals(event, StringDecoder.decode(new byte[]{}, 63))) {
                EventDispatcher.getInstance().event(AdManager.getInstance().getApplication(), event);
                return;
            }
            HashMap<String, String> infoString = new HashMap<>();
            try {
                // Each property is read in its own try block; if any read throws, the method
                // returns and the event is not dispatched at all, rather than being sent with
                // partial data.
                infoString.put(StringDecoder.decode(new byte[]{}, 116), DeviceProps.getProp(Decoder.decode(new byte[]{}, 81)));
            } catch (Throwable exp) {
                exp.printStackTrace();
                return;
            }
            try {
                infoString.put(Decoder.decode(new byte[]{}, 189), DeviceProps.getProp(Decoder.decode(new byte[]{}, 187)));
            } catch (Throwable exp) {
                exp.printStackTrace();
                return;
            }
            try {
                infoString.put(Decoder.decode(new byte[]{}, 153), DeviceProps.getProp(Decoder.decode(new byte[]{}, 72)));
            } catch (Throwable exp) {
                exp.printStackTrace();
                return;
            }
            try {
                infoString.put(StringDecoder.decode(new byte[]{}, 26), DeviceProps.getProp(StringDecoder.decode(new byte[]{}, 161)));
            } catch (Throwable exp) {
                exp.printStackTrace();
                return;
            }
            // Reached only when all four device properties were read without an exception.
            EventDispatcher.getInstance().event(AdManager.getInstance().getApplication(), event, infoString);
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
    }

    public static void reportEventMap(final String event, HashMap<String, String> info) {
        try {
            // The caller's map goes to the dispatcher as given, with no conversion; unlike
            // reportEvent, a null map is not replaced with an empty one.
            EventDispatcher.getInstance().event(AdManager.getInstance().getApplication(), event, info);
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
    }

}
