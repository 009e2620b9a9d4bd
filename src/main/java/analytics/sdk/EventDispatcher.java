/*
 * Holds one lazily created instance that filters named events against an allow-list and forwards
 * the accepted ones to one listener. dispatch accepts any allowed name: it stores a flag and a
 * timestamp per name in PrefsStore, then notifies the listener. handleEvent acts only on one fixed
 * event name. It first updates two PrefsStore counters from fields of the map, then notifies the
 * listener if the name is allowed. Both paths forward nothing until setAllowedEvents has been
 * given a non-empty list and setListener a non-null listener. Every method writes a debug log line
 * first, built from StringDecoder or BytesDecoder constants.
 */
package analytics.sdk;

import ad.text.codec.BytesDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;

import android.text.TextUtils;

import com.core.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 144);
    /**
     * Created on the first getInstance call and reused after that, so the allow-list and listener
     * persist across callers.
     */
    private static EventDispatcher instance;
    /**
     * Stays null until setAllowedEvents receives a non-empty list, and while it is null no event
     * reaches the listener.
     */
    private ArrayList<String> allowedEvents;
    /**
     * Assigned only through setListener, which ignores null, so once set it can be replaced but
     * never cleared.
     */
    private OpenOptions.CacheKey listener;

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * Reads one field of the map and appends it to a constant prefix to form a key. It reads the
     * int stored there, with 0 if absent, and writes that value plus one under a key built the
     * same way.
     */
    private void incrementCounter(HashMap<String, String> hashMap) {
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 190));
        String sb = append.append(hashMap).toString();
        String str = StringDecoder.decode(new byte[]{}, 196);
        AppLog.debug(str, sb);
        String str2 = hashMap.get(BytesDecoder.decode(new byte[]{}, 140));
        // Example: a stored 2 becomes 3 and a missing entry becomes 1. A missing map field
        // concatenates as "null" into the key.
        int i = PrefsStore.getInt2(BytesDecoder.decode(new byte[]{}, 144) + str2, 0) + 1;
        String key = BytesDecoder.decode(new byte[]{}, 148) + str2;
        PrefsStore.putInt2(key, i);
    }

    /**
     * Counts in PrefsStore, keyed by the first field of the map, only when the second field
     * carries a meaningful value.
     */
    private void recordEvent(HashMap<String, String> hashMap) {
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 60));
        String sb = append.append(hashMap).toString();
        String str = BytesDecoder.decode(new byte[]{}, 144);
        AppLog.debug(str, sb);
        String str2 = hashMap.get(StringDecoder.decode(new byte[]{}, 18));
        String str3 = hashMap.get(BytesDecoder.decode(new byte[]{}, 209));
        // Skips the count when the second field is null, empty or equal to one specific constant.
        if (!TextUtils.isEmpty(str3) && !BytesDecoder.decode(new byte[]{}, 93).equals(str3)) {
            int i = PrefsStore.getInt2(BytesDecoder.decode(new byte[]{}, 101) + str2, 0) + 1;
            String key = BytesDecoder.decode(new byte[]{}, 67) + str2;
            PrefsStore.putInt2(key, i);
        }
    }

    /**
     * Ignores a null or empty name. Names missing from the allow-list only produce a log line.
     */
    public void dispatch(String str, HashMap<String, String> hashMap) {
        StringBuilder builder = new StringBuilder();
        String message = TextHelper.appendBytesStringReturn(new byte[]{}, 92, builder, str);
        String str2 = StringDecoder.decode(new byte[]{}, 137);
        AppLog.debug(str2, message);
        if (!TextUtils.isEmpty(str)) {
            if (this.allowedEvents != null && this.allowedEvents.contains(str)) {
                long currentTimeMillis = System.currentTimeMillis();
                // The flag and the current time are written before the listener check, so they are
                // recorded even when no listener is set.
                PrefsStore.putBoolean2(StringDecoder.decode(new byte[]{}, 142) + str, true);
                PrefsStore.putLong2(StringDecoder.decode(new byte[]{}, 170) + str, currentTimeMillis);
                if (this.listener != null) {
                    this.listener.onEvent(str, hashMap);
                }
            } else {
                AppLog.debug(StringDecoder.decode(new byte[]{}, 181), BytesDecoder.decode(new byte[]{}, 144));
            }
        }
    }

    public void setListener(OpenOptions.CacheKey cacheKey) {
        String str = BytesDecoder.decode(new byte[]{}, 151) + cacheKey;
        String str2 = StringDecoder.decode(new byte[]{}, 192);
        AppLog.debug(str2, str);
        if (cacheKey != null) {
            this.listener = cacheKey;
        }
    }

    /**
     * Ignores every name except one constant and also ignores a null map, so the counters are
     * never updated from an absent map.
     */
    public void handleEvent(String str, HashMap<String, String> hashMap) {
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesString(new byte[]{}, 42, builder, str);
        String sb = builder.append(BytesDecoder.decode(new byte[]{}, 241)).append(hashMap).toString();
        String decode = BytesDecoder.decode(new byte[]{}, 38);
        AppLog.debug(decode, sb);
        if (BytesDecoder.decode(new byte[]{}, 250).equals(str) && hashMap != null) {
            incrementCounter(hashMap);
            recordEvent(hashMap);
            // Counting happens regardless of the allow-list. Forwarding also needs the name
            // allowed and a listener present.
            if (this.allowedEvents != null && this.allowedEvents.contains(str) && this.listener != null) {
                this.listener.onEvent(str, hashMap);
            }
        }
    }

    /**
     * The list must not be null, because it is logged before the size check.
     */
    public void setAllowedEvents(ArrayList<String> arrayList) {
        String str = StringDecoder.decode(new byte[]{}, 210) + arrayList.toString();
        String decode = BytesDecoder.decode(new byte[]{}, 168);
        AppLog.debug(decode, str);
        // An empty list leaves the previous allow-list in place rather than clearing it.
        if (arrayList.size() > 0) {
            this.allowedEvents = arrayList;
        }
    }
}
