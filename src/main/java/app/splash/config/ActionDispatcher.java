/*
 * Keeps a static map of dispatchers by key and routes an action key to one of three Reporter calls
 * chosen from stored preferences. route checks a boolean preference for the key first, then a
 * cached string preference, and otherwise sends; the first matching case wins, so a set flag keeps
 * the other two from running. dispatch runs route and then logs the key.
 */
package app.splash.config;

import ad.text.decode.StringDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import app.analytics.tracker.Reporter;

import android.text.TextUtils;

import java.util.HashMap;

public class ActionDispatcher {

    public static final HashMap<String, ActionDispatcher> registry = new HashMap<>();

    /**
     * Keeps the first dispatcher stored for a key; later registrations under the same key are
     * ignored rather than replacing it.
     */
    public static void register(String key, ActionDispatcher dispatcher) {
        if (!registry.containsKey(key)) {
            registry.put(key, dispatcher);
        }
    }

    /**
     * Returns null when no dispatcher was registered under the key.
     */
    public static ActionDispatcher find(String key) {
        return registry.get(key);
    }

    /**
     * The preference key is a decoded prefix followed by the action key; a missing entry reads as
     * false.
     */
    private boolean hasLocalFlag(String actionKey) {
        return PrefsStore.getBoolean2(com.text.codec.util.StringDecoder.decode(new byte[]{}, 124) + actionKey, false);
    }

    /**
     * True only for a non-empty stored string, which is logged with the key; null or empty values
     * give false.
     */
    private boolean handleCachedPayload(String actionKey) {
        String payload = PrefsStore.getString2(com.text.codec.util.StringDecoder.decode(new byte[]{}, 208) + actionKey, "");
        if (!TextUtils.isEmpty(payload)) {
            StringBuilder sb = TextHelper.newBuilderFrom(actionKey);
            AppLog.debugTraced(com.text.codec.util.StringDecoder.decode(new byte[]{}, 106),
                TextHelper.appendBytesStringReturn(new byte[]{}, 200, sb, payload));
            return true;
        }
        return false;
    }

    public void dispatch(String actionKey) {
        route(actionKey);
        AppLog.debugTraced(com.text.codec.util.StringDecoder.decode(new byte[]{}, 52),
            TextHelper.appendBytesOnly(new byte[]{}, 98, new StringBuilder().append(actionKey)));
    }

    public void route(String actionKey) {
        if (hasLocalFlag(actionKey)) {
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 26),
                TextHelper.appendBytesToString(new byte[]{}, 226, TextHelper.newBuilderFrom(actionKey)));
            // Each branch skips its Reporter call when no instance exists for the key.
            Reporter reporter = Reporter.getInstance(actionKey);
            if (reporter != null) {
                reporter.disable(actionKey);
            }
        } else if (handleCachedPayload(actionKey)) {
            Reporter reporter = Reporter.getInstance(actionKey);
            if (reporter != null) {
                reporter.fetchConfig(actionKey);
            }
        } else {
            Reporter reporter = Reporter.getInstance(actionKey);
            if (reporter != null) {
                reporter.sendWithRetry(actionKey);
            }
        }
    }
}
