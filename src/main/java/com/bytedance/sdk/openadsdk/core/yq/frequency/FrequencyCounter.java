/*
 * Singleton data provider that keeps per-item integer counters and two capped id sets in one
 * preference store. getCount returns a stored int as text, and substitutes a fixed string for four
 * specific item names whose counter is zero. record runs under a lock on the store and handles two
 * groups of names. Each group keeps a set of ids, trims it once it holds 100 or more entries,
 * decrements a counter chosen by each removed entry's last character, then increments a counter
 * chosen by the name and adds the new id.
 */
package com.bytedance.sdk.openadsdk.core.yq.frequency;

import shared.util.strings.decode.StringCipher;

import android.text.TextUtils;

import com.shared.strings.codec.StringDecoder;
import com.bytedance.sdk.component.storage.prefs.KeyValueStore;
import com.bytedance.sdk.openadsdk.ats.AtsPreferences;
import com.bytedance.sdk.openadsdk.core.pitaya.DataProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class FrequencyCounter implements DataProvider {
    private static volatile FrequencyCounter instance;

    public static FrequencyCounter getInstance() {
        if (instance == null) {
            synchronized (FrequencyCounter.class) {
                if (instance == null) {
                    instance = new FrequencyCounter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return StringCipher.decode(new byte[]{}, 195);
    }

    @Override
    public String getCount(String item) {
        // A missing item reads as 0, the same as a stored zero, so the fallback below cannot tell
        // an unset counter from one counted down to zero.
        int value = AtsPreferences.getStore(getSpName()).getInt(item, 0);
        if (value == 0) {
            if (item.equals(StringCipher.decode(new byte[]{}, 91)) || item.equals(StringCipher.decode(new byte[]{}, 67)) || item.equals(StringCipher.decode(new byte[]{}, 33)) || item.equals(StringDecoder.decode(new byte[]{}, 249))) {
                return StringCipher.decode(new byte[]{}, 214);
            }
        }
        return String.valueOf(value);
    }

    @Override
    public void record(String name, String id) {
        KeyValueStore sp = AtsPreferences.getStore(getSpName());
        // Locking on the returned store object keeps concurrent record calls from interleaving
        // their read, trim and write steps, as long as those calls get the same store object.
        synchronized (sp) {
            if (name.equals(StringDecoder.decode(new byte[]{}, 216)) || name.equals(StringDecoder.decode(new byte[]{}, 87))) {
                // Copying into a LinkedHashSet gives a mutable set that keeps the iteration order
                // of the set read back, and the trim loop relies on that order because it stops at
                // the first fresh entry.
                LinkedHashSet<String> ids = new LinkedHashSet<>(sp.getStringSet(StringDecoder.decode(new byte[]{}, 42), new HashSet()));
                if (ids.size() >= 100) {
                    Iterator<String> iterator = ids.iterator();
                    // Entries are a timestamp plus a one-character suffix; drop empty or week-old ones until below the limit
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        if (TextUtils.isEmpty(str)) {
                            iterator.remove();
                        } else {
                            // The last character is cut off, so "12345a" yields 12345. A
                            // one-character or non-numeric entry makes parseLong throw
                            // NumberFormatException, which aborts record before anything is saved.
                            long time = Long.parseLong(str.substring(0, str.length() - 1));
                            // 168 hours is seven days. An entry 200 hours old is always removed. A
                            // fresh entry is also removed while the set still holds 100 or more,
                            // so the size drops to 99 and the loop then breaks at the next fresh
                            // entry.
                            if ((System.currentTimeMillis() - time) / 3600000.0d > 168.0d || ids.size() >= 100) {
                                iterator.remove();
                                if (str.endsWith(StringDecoder.decode(new byte[]{}, 192))) {
                                    int count = sp.getInt(StringDecoder.decode(new byte[]{}, 0), 0);
                                    sp.putInt(StringDecoder.decode(new byte[]{}, 129), count - 1);
                                } else if (str.endsWith(StringCipher.decode(new byte[]{}, 70))) {
                                    int count2 = sp.getInt(StringDecoder.decode(new byte[]{}, 108), 0);
                                    sp.putInt(StringDecoder.decode(new byte[]{}, 228), count2 - 1);
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Each call adds one to exactly one of this group's two counters, chosen by the
                // name, before the id is stored.
                if (name.equals(StringDecoder.decode(new byte[]{}, 12))) {
                    int count3 = sp.getInt(StringCipher.decode(new byte[]{}, 154), 0);
                    sp.putInt(StringDecoder.decode(new byte[]{}, 106), count3 + 1);
                } else {
                    int count4 = sp.getInt(StringCipher.decode(new byte[]{}, 5), 0);
                    sp.putInt(StringDecoder.decode(new byte[]{}, 110), count4 + 1);
                }
                // The id is added after trimming, so a set that started at 100 or more is saved
                // with 100 entries. A duplicate id leaves the size unchanged, but its counter has
                // already been incremented.
                ids.add(id);
                sp.putStringSet(StringCipher.decode(new byte[]{}, 203), new HashSet<>(ids));
            }
            // The second group repeats the trim, count and store steps on its own set and
            // counters. The two name checks are independent, so a name matching both groups would
            // update both.
            if (name.equals(StringDecoder.decode(new byte[]{}, 248)) || name.equals(StringDecoder.decode(new byte[]{}, 212))) {
                LinkedHashSet<String> ids2 = new LinkedHashSet<>(sp.getStringSet(StringCipher.decode(new byte[]{}, 239), new HashSet()));
                if (ids2.size() >= 100) {
                    Iterator<String> iterator2 = ids2.iterator();
                    while (iterator2.hasNext()) {
                        String str2 = iterator2.next();
                        if (TextUtils.isEmpty(str2)) {
                            iterator2.remove();
                        } else {
                            long time2 = Long.parseLong(str2.substring(0, str2.length() - 1));
                            if ((System.currentTimeMillis() - time2) / 3600000.0d > 168.0d || ids2.size() >= 100) {
                                iterator2.remove();
                                if (str2.endsWith(StringDecoder.decode(new byte[]{}, 43))) {
                                    int count5 = sp.getInt(StringCipher.decode(new byte[]{}, 250), 0);
                                    sp.putInt(StringCipher.decode(new byte[]{}, 80), count5 - 1);
                                } else if (str2.endsWith(StringDecoder.decode(new byte[]{}, 43))) {
                                    int count6 = sp.getInt(StringDecoder.decode(new byte[]{}, 90), 0);
                                    sp.putInt(StringCipher.decode(new byte[]{}, 73), count6 - 1);
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (name.equals(StringCipher.decode(new byte[]{}, 77))) {
                    int count7 = sp.getInt(StringDecoder.decode(new byte[]{}, 108), 0);
                    sp.putInt(StringCipher.decode(new byte[]{}, 14), count7 + 1);
                } else {
                    int count8 = sp.getInt(StringDecoder.decode(new byte[]{}, 226), 0);
                    sp.putInt(StringCipher.decode(new byte[]{}, 54), count8 + 1);
                }
                ids2.add(id);
                sp.putStringSet(StringCipher.decode(new byte[]{}, 26), new HashSet<>(ids2));
            }
        }
    }
}
