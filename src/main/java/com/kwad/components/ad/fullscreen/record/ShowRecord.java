/*
 * A JSON-serializable record of how many times the fullscreen ad was shown and when it was last
 * shown; -1 in either field means unset. isSameDay decides whether a new show continues the
 * current day's count, and reachedLimit compares that count with a daily cap.
 */
package com.kwad.components.ad.fullscreen.record;

import com.textguard.strings.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowRecord extends JsonParseable {
    /**
     * One shared formatter for all records; two times count as the same day when it renders them
     * to equal strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 17));
    public int showCount;
    public long showTime;

    public ShowRecord() {
        this.showTime = -1L;
        this.showCount = -1;
    }

    public ShowRecord(long showTime, int count) {
        this.showTime = -1L;
        this.showCount = -1;
        this.showTime = showTime;
        // the count argument is not used; a new record always starts at one
        this.showCount = 1;
    }

    /**
     * Any non-positive time, including the -1 default, gives false, and so does a formatting
     * exception, so a fresh or corrupt record never counts as today.
     */
    public final boolean isSameDay(long time) {
        if (this.showTime > 0L && time > 0L) {
            try {
                boolean flag = dateFormat.format(new Date(this.showTime)).equals(dateFormat.format(new Date(time)));
                return flag;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean reachedLimit(int limit) {
        int count = this.showCount;
        // A count of zero or less never reaches the limit; with limit 5, a count of 5 returns true
        // and 4 returns false.
        return count > 0 && count >= limit;
    }
}
