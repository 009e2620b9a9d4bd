/*
 * Forwards analytics events to the tracker held in ServiceLocator.mainThreadRef, and does nothing
 * when that reference is null. sendEvent adds the given string to the caller's map under a decoded
 * key, while sendBooleanEvent builds a new map holding the string and a 1 or 0 result from
 * NativeBridge.verify.
 */
package ad.util.log;

import android.content.Context;

import com.lib.strings.runtime.StringDecoder;
import com.bridge.jni.NativeBridge;

import ad.text.codec.strings.TextDecoder;
import app.net.core.ServiceLocator;

import java.util.HashMap;

public class AdPlugin {
    public static void sendEvent(Context context, String str, HashMap<String, String> map) {
        if (ServiceLocator.mainThreadRef != null) {
            // The caller's map is changed in place, so a map reused across calls keeps this entry.
            map.put(StringDecoder.decode(new byte[]{}, 165), str);
            ServiceLocator.mainThreadRef.trackEvent(context, TextDecoder.decode(new byte[]{}, 190), map);
        }
    }

    public static void sendBooleanEvent(Context context, String str) {
        // verify runs before the null check, so it is called even when no tracker is set.
        int flag = NativeBridge.verify(str) ? 1 : 0;
        if (ServiceLocator.mainThreadRef != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(TextDecoder.decode(new byte[]{}, 98), str);
            hashMap.put(StringDecoder.decode(new byte[]{}, 132), flag + "");
            ServiceLocator.mainThreadRef.trackEvent(context, TextDecoder.decode(new byte[]{}, 71), hashMap);
        }
    }
}
