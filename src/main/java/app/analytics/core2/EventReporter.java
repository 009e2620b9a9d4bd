/*
 * Keeps a few reporting attributes and a list of pending event records in static fields, mirrors
 * them into PrefsStore, and sends them together as one tracked event. onEvent routes incoming
 * events: one event name sets the device id directly, and two others go to applyUpdate, which
 * either changes the attribute chosen by an info type or updates or appends a pending record by
 * event name. loadState restores every field from storage. report then gathers the non-empty
 * fields, prunes expired records once the synced time is known, merges the remote config cache,
 * and passes the map to AnalyticsManager.
 */
package app.analytics.core2;

import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import ad.util.log.TimeSync;

import android.text.TextUtils;

import app.net.task.ConfigStore;

import com.codec.strings.util.StringDecoder;

import app.text.codec.strings.impl.Decoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields, so every caller shares it whether they use the singleton or
 * not; the instance only gives access to the public methods.
 */
public class EventReporter {
    private static EventReporter instance;

    private static String versionName = "";
    private static String channelId = "";
    private static String userId = "";
    private static String deviceId = "";
    private static JSONArray pendingEvents;
    /**
     * Set on the first pruning pass that sees a non-zero synced time, and never reset, so expiry
     * pruning happens at most once per process.
     */
    private static boolean timeChecked = false;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            // Created lazily on the first call; later calls return the same object.
            instance = new EventReporter();
        }
        return instance;
    }

    // ------------------------------------------------------------------
    // Persist a value only when it is non-empty
    // ------------------------------------------------------------------

    private static void saveIfNotEmpty(String key, String value) {
        // Null or empty values are not written, so the previously stored value survives in
        // PrefsStore even when the in-memory field has just been cleared.
        if (!TextUtils.isEmpty(value)) {
            PrefsStore.putString2(key, value);
        }
    }

    // ------------------------------------------------------------------
    // Remove pending events whose stored date is earlier than the current date.
    // The date fields are compared in order; runs only once, after the
    // current time is known (non-zero).
    // ------------------------------------------------------------------

    private static void dropExpiredEvents() {
        boolean hasTime = TimeSync.getInstance().getCurrentDate().getTime() != 0;
        // The flag is set before the empty-list check, so a first pass with no records still uses
        // up the single pruning run.
        if (!hasTime || timeChecked) return;
        timeChecked = true;

        if (pendingEvents == null || pendingEvents.length() <= 0) return;

        for (int i = 0; i < pendingEvents.length(); i++) {
            try {
                JSONObject evt = (JSONObject) pendingEvents.get(i);
                // Records without this key are kept untouched.
                if (!evt.has(Decoder.decode(new byte[]{}, 236))) continue;

                String vCode = evt.getString(StringDecoder.decode(new byte[]{}, 218));
                String[] parts = vCode.split(StringDecoder.decode(new byte[]{}, 221));

                Date now = new Date(TimeSync.getInstance().getCurrentDate().getTime());
                // The current synced time is formatted and split so its fields can be compared one
                // by one with the record's stored fields.
                String[] nowParts = new SimpleDateFormat(Decoder.decode(new byte[]{}, 181)).format(now)
                        .split(StringDecoder.decode(new byte[]{}, 155));

                boolean expired = false;
                // Fields are compared in order, and a record expires only when the current value
                // is strictly later. For example, now [3, 7, 12] against stored [3, 7, 11] has
                // equal first and second fields and a greater third, so it expires. Equal values
                // in all three fields keep the record.
                if (Integer.parseInt(nowParts[0]) > Integer.parseInt(parts[0])) {
                    expired = true;
                } else if (Integer.parseInt(nowParts[0]) == Integer.parseInt(parts[0]) && Integer.parseInt(nowParts[1]) > Integer.parseInt(parts[1])) {
                    expired = true;
                } else if (Integer.parseInt(nowParts[0]) == Integer.parseInt(parts[0]) && Integer.parseInt(nowParts[1]) == Integer.parseInt(parts[1]) && Integer.parseInt(nowParts[2]) > Integer.parseInt(parts[2])) {
                    expired = true;
                }

                if (expired) {
                    pendingEvents.remove(i);
                    // Removing shifts the next record into index i, so the index steps back to
                    // check it instead of skipping it.
                    i--;
                }
            } catch (Throwable t) {
                // A malformed record, such as a non-numeric field or fewer than three parts, is
                // logged and kept, and the loop moves on.
                t.printStackTrace();
            }
        }
    }

    // ------------------------------------------------------------------
    // Process incoming event params map and update in-memory + persisted state
    // ------------------------------------------------------------------

    private static void applyUpdate(Map<String, Object> params) {
        // Each of the three sections below runs independently when its key is present. A cast or
        // JSON failure stops the rest of the method, but changes already made stay in place.
        try {
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 198))) {
                deviceId = (String) params.get(StringDecoder.decode(new byte[]{}, 212));
                saveIfNotEmpty(Decoder.decode(new byte[]{}, 73), deviceId);
            }
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 138))) {
                String infoType = (String) params.get(StringDecoder.decode(new byte[]{}, 198));
                String infoValue = (String) params.get(Decoder.decode(new byte[]{}, 6));

                // The info type selects which one of the three attributes takes infoValue. An
                // unmatched type changes nothing.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 70), infoType)) {
                    versionName = infoValue;
                    saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 150), versionName);
                } else if (TextUtils.equals(Decoder.decode(new byte[]{}, 116), infoType)) {
                    channelId = infoValue;
                    saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 33), channelId);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 157), infoType)) {
                    userId = infoValue;
                    saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 149), userId);
                }
            }
            if (params.containsKey(StringDecoder.decode(new byte[]{}, 220))) {
                String eventName = (String) params.get(Decoder.decode(new byte[]{}, 60));
                // Optional values that are absent default to the empty string, so stored records
                // never hold null for them.
                String vValue = "", vCode = "", vSuccess = "";
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 96))) {
                    vValue = (String) params.get(StringDecoder.decode(new byte[]{}, 14));
                }
                if (params.containsKey(Decoder.decode(new byte[]{}, 59))) {
                    vSuccess = (String) params.get(Decoder.decode(new byte[]{}, 210));
                }
                if (params.containsKey(StringDecoder.decode(new byte[]{}, 16))) {
                    vCode = (String) params.get(Decoder.decode(new byte[]{}, 234));
                }

                // Update the matching entry in place, otherwise append a new one
                boolean found = false;
                if (pendingEvents != null && pendingEvents.length() > 0) {
                    for (int n = 0; n < pendingEvents.length(); n++) {
                        JSONObject existing = (JSONObject) pendingEvents.get(n);
                        if (existing.has(Decoder.decode(new byte[]{}, 238))) {
                            // Only the first record with the same name is overwritten, and the
                            // loop stops there.
                            if (TextUtils.equals(existing.getString(Decoder.decode(new byte[]{}, 241)), eventName)) {
                                existing.put(Decoder.decode(new byte[]{}, 223), eventName);
                                existing.put(StringDecoder.decode(new byte[]{}, 215), vValue);
                                existing.put(StringDecoder.decode(new byte[]{}, 175), vSuccess);
                                existing.put(Decoder.decode(new byte[]{}, 0), vCode);
                                found = true;
                                break;
                            }
                        }
                    }
                } else if (pendingEvents == null) {
                    pendingEvents = new JSONArray();
                }

                if (!found) {
                    JSONObject newEvt = new JSONObject();
                    newEvt.put(StringDecoder.decode(new byte[]{}, 131), eventName);
                    newEvt.put(StringDecoder.decode(new byte[]{}, 4), vValue);
                    newEvt.put(Decoder.decode(new byte[]{}, 125), vSuccess);
                    newEvt.put(Decoder.decode(new byte[]{}, 68), vCode);
                    pendingEvents.put(newEvt);
                }
                // The whole array is serialized and persisted after every update, replacing the
                // earlier stored copy.
                saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 159), pendingEvents.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // ------------------------------------------------------------------
    // Build a params map from the given values
    // ------------------------------------------------------------------

    public HashMap<String, Object> buildParams(int eventType, String vValue, String vCode) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike report, the event type is stored here as a boxed Integer rather than a string.
        params.put(StringDecoder.decode(new byte[]{}, 133), eventType);
        params.put(StringDecoder.decode(new byte[]{}, 167), vValue);
        params.put(StringDecoder.decode(new byte[]{}, 196), vCode);
        return params;
    }

    // ------------------------------------------------------------------
    // Collect the stored values and track them as one event
    // ------------------------------------------------------------------

    public void report(int eventType) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 60), Decoder.decode(new byte[]{}, 147));

        HashMap<String, Object> params = new HashMap<>();
        params.put(Decoder.decode(new byte[]{}, 39), "" + eventType);

        // Only attributes that are currently non-empty are sent; missing ones are left out of the
        // map, not sent as blanks.
        if (!TextUtils.isEmpty(deviceId)) params.put(StringDecoder.decode(new byte[]{}, 203), deviceId);
        if (!TextUtils.isEmpty(versionName)) params.put(StringDecoder.decode(new byte[]{}, 0), versionName);
        if (!TextUtils.isEmpty(channelId)) params.put(Decoder.decode(new byte[]{}, 128), channelId);
        if (!TextUtils.isEmpty(userId)) params.put(StringDecoder.decode(new byte[]{}, 173), userId);

        if (pendingEvents != null && pendingEvents.length() > 0) {
            // Pruning runs before serialization, and the key is added only if records remain after
            // it.
            dropExpiredEvents();
            if (pendingEvents.length() > 0) {
                params.put(Decoder.decode(new byte[]{}, 109), pendingEvents.toString());
            }
        }

        HashMap<String, Object> remote = ConfigStore.getInstance().cacheValues;
        if (remote != null && remote.size() > 0) {
            // Remote cache values are merged last, so any key they share with the entries above
            // replaces those values.
            params.putAll(remote);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 13), Decoder.decode(new byte[]{}, 140) + remote.size());
        }

        AnalyticsManager.getInstance().trackEvent(Decoder.decode(new byte[]{}, 139), params);
    }

    // ------------------------------------------------------------------
    // Load persisted state into memory
    // ------------------------------------------------------------------

    public void loadState() {
        // Each field falls back to the empty string when nothing is stored, which report treats as
        // absent.
        deviceId = PrefsStore.getString2(Decoder.decode(new byte[]{}, 182), "");
        versionName = PrefsStore.getString2(Decoder.decode(new byte[]{}, 128), "");
        channelId = PrefsStore.getString2(Decoder.decode(new byte[]{}, 234), "");
        userId = PrefsStore.getString2(Decoder.decode(new byte[]{}, 215), "");
        String vInfoJson = PrefsStore.getString2(Decoder.decode(new byte[]{}, 177), "");
        if (vInfoJson.length() > 0) {
            try {
                // If the stored JSON is malformed, the error is logged and pendingEvents keeps its
                // prior value, which is null before any update.
                pendingEvents = new JSONArray(vInfoJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------------------------------------------
    // Handle an incoming event and its params
    // ------------------------------------------------------------------

    public void onEvent(String eventName, Map<String, Object> params) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 230), eventName)) {
            if (params.containsKey(Decoder.decode(new byte[]{}, 142))) {
                String providerId = (String) params.get(Decoder.decode(new byte[]{}, 193));
                // The in-memory id is replaced even when the new value is empty; storage is
                // updated only for a non-empty value.
                deviceId = providerId;
                saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 82), providerId);
            }
        }
        // The checks are separate ifs, so an event name matching both the branch above and one of
        // these runs both.
        if (TextUtils.equals(Decoder.decode(new byte[]{}, 180), eventName)
                || TextUtils.equals(Decoder.decode(new byte[]{}, 109), eventName)) {
            applyUpdate(params);
        }
    }
}
