/*
 * Forwards plugin callbacks to Umeng. Both pay overloads pass their arguments unchanged to
 * UMGameAgent, and init sets analytics up through UmengAnalyticsHelper and always returns true.
 * Only the map-based event overload reports anything: it maps eventId to a second name, copies
 * params into an object-valued map, adds device values and common parameters, and sends one or two
 * MobclickAgent events. The other event overloads and every activity lifecycle hook are empty.
 */
package com.app.startup;

import sdk.core.plugin.SdkPlugin;
import ad.util.log.AppLog;
import ad.text.format.TextHelper;
import sdk.util.text.codec.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.shared.text.codec.StringDecoder;
import com.welvoro.device.DeviceUtils;
import com.welvoro.analytics.UmengAnalyticsHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Iterator;

public class AnalyticsEventReporter extends SdkPlugin {


    private static final String TAG = StringDecoder.decode(new byte[]{}, 41);

    @Override
    public void pay(double money, double coin, int source) {
        UMGameAgent.pay(money, coin, source);
    }

    @Override
    public boolean init(Context context) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 200));
        // Analytics setup is delegated entirely to the helper, and success is reported whatever
        // the helper does.
        UmengAnalyticsHelper.initAnalytics(context);
        return true;
    }

    /**
     * Ignored; an event is only sent when callers use the HashMap overload.
     */
    @Override
    public void event(Context context, String eventId) {
    }

    @Override
    public void event(Context context, String eventId, String label) {
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {
        // Values are typed Object so that numeric-looking fields can be sent as Integer rather
        // than String.
        HashMap<String, Object> eventParams = new HashMap<>();
        // An empty string means no mapping was found, which selects the raw-eventId branch further
        // down.
        String mappedName = "";
        // The comparisons run in order and the first match wins. eventId must be non-null, or this
        // call throws NullPointerException.
        if(eventId.equals(StringDecoder.decode(new byte[]{}, 231))) {
            mappedName = StringCipher.decode(new byte[]{}, 158);
        } else if(eventId.equals(StringDecoder.decode(new byte[]{}, 249))) {
            mappedName = StringDecoder.decode(new byte[]{}, 157);
        } else if(eventId.equals(StringCipher.decode(new byte[]{}, 91))) {
            mappedName = StringCipher.decode(new byte[]{}, 88);
        } else if(eventId.equals(StringCipher.decode(new byte[]{}, 206))) {
            mappedName = StringCipher.decode(new byte[]{}, 14);
        } else if(eventId.equals(StringCipher.decode(new byte[]{}, 97))) {
            mappedName = StringDecoder.decode(new byte[]{}, 207);
        } else if(eventId.equals(StringCipher.decode(new byte[]{}, 105))) {
            mappedName = StringCipher.decode(new byte[]{}, 1);
        }

        // The raw iterator's keys are cast to String, so params must hold only String keys. params
        // must also be non-null.
        Iterator keyIterator = params.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            // One decoded key is dropped entirely and never copied.
            if(!StringDecoder.decode(new byte[]{}, 170).equals(key)) {
                String value = (String)params.get(key);
                // For example, "42" becomes Integer 42, while "4.2" or "abc" makes valueOf throw,
                // and the original string is stored instead. An empty or null value is stored as
                // it is.
                if(key.contains(StringDecoder.decode(new byte[]{}, 250)) && !TextUtils.isEmpty(value)) {
                    try {
                        eventParams.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        eventParams.put(key, value);
                    }
                } else {
                    eventParams.put(key, value);
                }
            }
        }

        // These puts run after the copy, so they overwrite any caller parameter that has the same
        // key.
        eventParams.put(StringCipher.decode(new byte[]{}, 143), DeviceUtils.getNetworkOperator2());
        eventParams.put(StringDecoder.decode(new byte[]{}, 150), DeviceUtils.getMacAddress());
        eventParams.put(StringCipher.decode(new byte[]{}, 76), DeviceUtils.getCachedDeviceKey());
        // These optional ids are added only when non-empty. Each getter is called twice, once to
        // test and once to store.
        if(!TextUtils.isEmpty(DeviceUtils.getSecondaryId())) {
            eventParams.put(StringCipher.decode(new byte[]{}, 25), DeviceUtils.getSecondaryId());
        }

        if(!TextUtils.isEmpty(DeviceUtils.readStoredId())) {
            eventParams.put(StringCipher.decode(new byte[]{}, 78), DeviceUtils.readStoredId());
        }

        String logTag = StringDecoder.decode(new byte[]{}, 190);
        StringBuilder logBuilder = new StringBuilder();
        TextHelper.appendLabeled(new byte[]{}, 93, logBuilder, eventId);
        TextHelper.appendTagged(new byte[]{}, 28, logBuilder, mappedName);
        AppLog.debug(logTag, logBuilder.append(StringDecoder.decode(new byte[]{}, 184)).append(eventParams).toString());
        // The map returned by the helper, not eventParams, is what every send below uses.
        HashMap commonParams = UmengAnalyticsHelper.addCommonParams(eventParams);
        if(mappedName.length() > 0) {
            if(eventId.equals(StringDecoder.decode(new byte[]{}, 146)) || eventId.equals(StringDecoder.decode(new byte[]{}, 50)) || eventId.equals(StringDecoder.decode(new byte[]{}, 80))) {
                // The name is a prefix, a value looked up in the original params, a separator and
                // mappedName. If params lacks that key, string concatenation inserts "null".
                MobclickAgent.onEventObject(context, StringCipher.decode(new byte[]{}, 171) + (String)params.get(StringCipher.decode(new byte[]{}, 143)) + StringDecoder.decode(new byte[]{}, 134) + mappedName, commonParams);
            }
            // The label comes from the caller's params, but it is replaced by a fixed string
            // whenever mappedName contains a certain substring.
            String label = (String)params.get(StringDecoder.decode(new byte[]{}, 91));
            if(mappedName.contains(StringDecoder.decode(new byte[]{}, 40))) {
                label = StringDecoder.decode(new byte[]{}, 209);
            }
            StringBuilder eventBuilder = new StringBuilder();
            eventBuilder.append(StringDecoder.decode(new byte[]{}, 253));
            eventBuilder.append(params.get(StringCipher.decode(new byte[]{}, 127)));
            TextHelper.appendLabeled(new byte[]{}, 15, eventBuilder, label);
            // This composite event is sent for every mapped id, including the three ids that also
            // produced the event above.
            MobclickAgent.onEventObject(context, eventBuilder.append(StringDecoder.decode(new byte[]{}, 13)).append(mappedName).toString(), commonParams);
        } else {
            // Unmapped ids are reported under their own name with the same parameter map.
            MobclickAgent.onEventObject(context, eventId, commonParams);
        }
    }

    /**
     * Forwards the item-level purchase unchanged.
     */
    @Override
    public void pay(double money, String item, int number, double price, int source) {
        UMGameAgent.pay(money, item, number, price, source);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }
}
