/*
 * Keeps three lists of JSON records in memory, each loaded from and written back to one
 * SharedPreferences string, and folds repeated events or states within the same clock hour into a
 * single record. recordEvent and recordState look up a list with getRecords and replace its last
 * record when that record falls in the current hour. They then pass the new record to addRecord,
 * which caps the list length, drops expired and future-dated records, and persists the list
 * through saveRecords. getRecordsSince filters the first list by age for readers.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import encoded.strings.runtime.text.decode.OpenOptions;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.stringcodec.text.support.StringDecoder;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class CountStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built store.
     */
    private static volatile CountStore instance;
    private SharedPreferences prefs = null;
    private LinkedList<JSONObject> primaryRecords = null;
    private LinkedList<JSONObject> secondaryRecords = null;
    private LinkedList<JSONObject> tertiaryRecords = null;
    private long maxEntries = 0L;

    public CountStore() {
        // prefs may end up null; loadRecords then returns empty lists and saveRecords skips
        // writing.
        prefs = SoftDecTool.getSharedPreferences(StringDecoder.decode(new byte[]{}, 93));
        primaryRecords = loadRecords(OpenOptions.decode(new byte[]{}, 72));
        secondaryRecords = loadRecords(StringDecoder.decode(new byte[]{}, 100));
        tertiaryRecords = loadRecords(OpenOptions.decode(new byte[]{}, 210));
        // Integer division, e.g. a 86,400,000 ms window over a 3,600,000 ms interval gives a cap
        // of 24 records per list.
        maxEntries = SensorConfig.getInstance().getWindowMs() /
                SensorConfig.getInstance().getSampleIntervalMs();
    }

    /**
     * Parses a stored string of separator-joined JSON objects in stored order. A null prefs,
     * missing key or empty value gives an empty list, and any fragment that is empty or fails to
     * parse is skipped rather than aborting the load.
     */
    private LinkedList<JSONObject> loadRecords(String key) {
        LinkedList records = new LinkedList();
        if (prefs == null) {
            return records;
        } else {
            String stored = prefs.getString(key, "");
            if (!TextUtils.isEmpty(stored)) {
                // String.split treats the separator as a regex and drops trailing empty fragments,
                // so the separator saveRecords writes after the last record adds no extra element.
                String[] parts = stored.split(StringDecoder.decode(new byte[]{}, 223));
                int count = parts.length;

                for(int i = 0; i < count; ++i) {
                    String part = parts[i];
                    if (!TextUtils.isEmpty(part)) {
                        try {
                            records.add(new JSONObject(part));
                        } catch (Exception e) {
                        }
                    }
                }
            }

            return records;
        }
    }

    public static CountStore getInstance() {
        if (instance == null) {
            synchronized(CountStore.class) {
                if (instance == null) {
                    instance = new CountStore();
                }
            }
        }

        return instance;
    }

    public synchronized void recordEvent(String eventType) {
        long now = System.currentTimeMillis();
        // Any other event type is ignored, so only one kind of event is counted here.
        if (!OpenOptions.decode(new byte[]{}, 186).equals(eventType)) {
            return;
        }

        String recordKey = StringDecoder.decode(new byte[]{}, 119);
        int count = 1;
        LinkedList records = getRecords(recordKey);

        // 同一小时内的记录累加计数
        if (records != null && records.size() > 0) {
            JSONObject last = (JSONObject)records.getLast();
            long lastTime = last.optLong(OpenOptions.decode(new byte[]{}, 37), 0L);
            // Integer division buckets both times into whole epoch hours, e.g. 7,200,000 and
            // 10,799,999 both give hour 2. In that case the last record is replaced by one whose
            // count is incremented, instead of a new entry being added.
            if (lastTime / 3600000L == now / 3600000L) {
                count = 1 + last.optInt(StringDecoder.decode(new byte[]{}, 245), 0);
                records.removeLast();
            }
        }

        JSONObject record = new JSONObject();

        try {
            record.put(StringDecoder.decode(new byte[]{}, 203), now);
            record.put(OpenOptions.decode(new byte[]{}, 94), count);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Runs while holding the instance lock taken by this synchronized method.
        addRecord(record, StringDecoder.decode(new byte[]{}, 66));
    }

    /**
     * Maps a key to one of the three in-memory lists; an unrecognised key yields null, which every
     * caller here treats as nothing to do.
     */
    public LinkedList<JSONObject> getRecords(String key) {
        if (OpenOptions.decode(new byte[]{}, 78).equals(key)) {
            return primaryRecords;
        } else if (StringDecoder.decode(new byte[]{}, 205).equals(key)) {
            return secondaryRecords;
        } else {
            return OpenOptions.decode(new byte[]{}, 118).equals(key) ? tertiaryRecords : null;
        }
    }

    /**
     * Changes the list returned by getRecords in place, so every holder of that list sees the
     * change, then writes the whole list back under the same key.
     */
    public void addRecord(JSONObject record, String key) {
        LinkedList records = getRecords(key);
        if (records != null) {
            records.add(record);
            // Only one record is dropped per call, which keeps the cap because each call adds
            // exactly one.
            if (records.size() > maxEntries) {
                records.removeFirst();
            }

            long now = System.currentTimeMillis();
            long windowMs = SensorConfig.getInstance().getWindowMs();
            long cutoff = now - windowMs;
            JSONObject expired = null;
            Iterator iterator = records.iterator();

            // 移除时间窗口外及时间在未来的记录
            while(iterator.hasNext()) {
                JSONObject entry = (JSONObject)iterator.next();
                long timestamp = entry.optLong(OpenOptions.decode(new byte[]{}, 101), 0L);
                // A record without a time field reads as 0 and counts as expired. Since the list
                // runs oldest to newest, expired ends up holding the newest of the removed old
                // records.
                if (timestamp < cutoff) {
                    iterator.remove();
                    expired = entry;
                } else if (timestamp > now) {
                    iterator.remove();
                }
            }

            // 记录不足两条时保留最后一条过期记录
            if (expired != null && records.size() < 2) {
                records.addFirst(expired);
            }

            this.saveRecords(key, records);
        }
    }

    /**
     * Maps the state to a bit: 4 gives 1, any other positive value gives 2, and zero or negative
     * gives 0.
     */
    public synchronized void recordState(int state) {
        long now = System.currentTimeMillis();
        int flags;
        if (state == 4) {
            flags = 1;
        } else if (state > 0) {
            flags = 2;
        } else {
            flags = 0;
        }

        String recordKey = StringDecoder.decode(new byte[]{}, 37);
        LinkedList records = getRecords(recordKey);
        if (records != null && records.size() > 0) {
            JSONObject last = (JSONObject)records.getLast();
            long lastTime = last.optLong(OpenOptions.decode(new byte[]{}, 198), 0L);
            // 同一小时内的状态按位合并
            if (lastTime / 3600000L == now / 3600000L) {
                // OR-merging keeps every bit seen within the hour, e.g. states 4 then 2 in the
                // same hour leave one record with value 3.
                flags |= last.optInt(StringDecoder.decode(new byte[]{}, 196), 0);
                records.removeLast();
            }
        }

        JSONObject record = new JSONObject();

        try {
            record.put(StringDecoder.decode(new byte[]{}, 204), now);
            record.put(StringDecoder.decode(new byte[]{}, 102), flags);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        addRecord(record, OpenOptions.decode(new byte[]{}, 174));
    }

    /**
     * Serialises each record followed by a separator and replaces the stored value; apply writes
     * asynchronously, and a null list or null prefs writes nothing.
     */
    public void saveRecords(String key, LinkedList<JSONObject> records) {
        if (records != null) {
            if (prefs != null) {
                StringBuilder builder = new StringBuilder();
                Iterator iterator = records.iterator();

                while(iterator.hasNext()) {
                    builder.append(((JSONObject)iterator.next()).toString());
                    builder.append(OpenOptions.decode(new byte[]{}, 178));
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, builder.toString());
                editor.apply();
            }
        }
    }

    /**
     * A zero duration returns the first list itself, not a copy. Otherwise it builds a new list of
     * entries younger than durationMs; e.g. with 3,600,000 ms a 30-minute-old entry is kept and a
     * 2-hour-old one is not.
     */
    public LinkedList<JSONObject> getRecordsSince(long durationMs) {
        if (durationMs == 0L) {
            return primaryRecords;
        } else {
            LinkedList result = new LinkedList();
            LinkedList source = primaryRecords;
            long now = System.currentTimeMillis();
            JSONObject older = null;
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
                JSONObject entry = (JSONObject)iterator.next();
                // Entries stamped in the future have a negative age and are kept.
                if (now - entry.optLong(StringDecoder.decode(new byte[]{}, 78), 0L) < durationMs) {
                    result.add(entry);
                } else {
                    older = entry;
                }
            }

            // Same rule as in addRecord: when fewer than two entries qualify, the newest too-old
            // entry is prepended as an extra reference point.
            if (older != null && result.size() < 2) {
                result.addFirst(older);
            }

            return result;
        }
    }
}
