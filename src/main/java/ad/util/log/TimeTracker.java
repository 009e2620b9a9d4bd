/*
 * Tracks launch and session timing from timestamps persisted in PrefsStore. PrefsStore.init2 calls
 * init. init loads the first-launch time and records the current time when none is stored. It
 * loads the last-day start, defaulting to now. It stores the current time and keeps it as the
 * session start. Until init runs, all three fields are 0. The other methods compare these fields
 * with each other or with the current clock, and a clock at or before the reference counts as zero
 * elapsed.
 */
package ad.util.log;

import app.base.SingletonRegistry;
import app.strings.codec.TextDecoder;

import com.app.strings.StringDecoder;

import java.util.Calendar;

public class TimeTracker extends SingletonRegistry {
    private static final String KEY_A = TextDecoder.decode(new byte[]{}, 43);

    private static final String KEY_B = StringDecoder.decode(new byte[]{}, 166);

    private static final int MILLIS_PER_DAY = 1000 * 60 * 60 * 24;
    private static final int MILLIS_PER_HOUR = 1000 * 60 * 60;

    /**
     * Fetches the instance that SingletonRegistry holds for this class and casts it.
     */
    public static TimeTracker getInstance5() {
        return (TimeTracker) getInstance(TimeTracker.class);
    }

    private long firstLaunchTime;
    private long sessionStart;
    private long lastDayStart;

    /**
     * True when the session start and the stored last-day start fall on different local calendar
     * days. init sets lastDayStart to now when nothing is stored, so the first run reports false.
     */
    public boolean isNewDay() {
        return !isSameDay(sessionStart, lastDayStart);
    }

    public void init() {
        long now = System.currentTimeMillis();

        String key1 = TextDecoder.decode(new byte[]{}, 15);
        this.firstLaunchTime = PrefsStore.getLong2(key1, 0L);
        // Zero marks "never recorded", because getLong2 returns it for an absent key.
        if (0L == this.firstLaunchTime) {
            String key3 = StringDecoder.decode(new byte[]{}, 217);
            PrefsStore.putLong2(key3, now);
            this.firstLaunchTime = now;
        }

        String key = StringDecoder.decode(new byte[]{}, 141);
        this.lastDayStart = PrefsStore.getLong2(key, 0L);
        if (0L == this.lastDayStart) {
            this.lastDayStart = now;
        }

        String key2 = StringDecoder.decode(new byte[]{}, 249);
        PrefsStore.putLong2(key2, now);
        this.sessionStart = now;
    }

    public long getElapsedMillis() {
        long elapsed = System.currentTimeMillis();
        // Returns 0 rather than a negative span if the clock reads at or before the first launch,
        // for example after the device time is set back.
        if (elapsed > this.firstLaunchTime) {
            return elapsed - this.firstLaunchTime;
        } else {
            return 0;
        }
    }

    public boolean isOneDayPassed() {
        // Measured at session start, not now: with a first launch at 09:00 and a session started
        // 23 hours later, this is false for that whole session.
        return (this.sessionStart - this.firstLaunchTime >= MILLIS_PER_DAY);
    }

    public int getSessionSeconds() {
        long elapsed = System.currentTimeMillis();
        if (elapsed > this.sessionStart) {
            // Whole seconds, truncated; the int cast holds spans of up to about 68 years.
            return (int) ((elapsed - this.sessionStart) / 1000);
        } else {
            return 0;
        }
    }

    public boolean isSameDayAsFirstLaunch() {
        return isSameDay(this.firstLaunchTime, this.sessionStart);
    }

    public int getDaysSinceFirstLaunch() {
        long elapsed = System.currentTimeMillis() - this.firstLaunchTime;
        if (elapsed > 0) {
            // Truncating division counts full 24-hour periods, so 47 hours elapsed gives 1.
            return (int) (elapsed / MILLIS_PER_DAY);
        } else {
            return 0;
        }
    }

    public boolean isSameDay(long first, long second) {
        if (first == second) {
            return true;
        }

        // Both Calendars use the default time zone, so "same day" means the same local YEAR and
        // DAY_OF_YEAR. For example, 23:30 and 00:10 the next day are 40 minutes apart yet return
        // false.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(first);
        calendar2.setTimeInMillis(second);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    // Calendar-day difference between first launch and now, with both shifted by the given hour offset
    public int getDayDiff(int gmtOffset) {

        long elapsed;

        // Integer division of the shifted millisecond counts gives day numbers that start at
        // midnight at the given offset. Example with offset 8: a first launch at 15:00 UTC and a
        // current time of 17:00 UTC the same day shift to 23:00 and 01:00 the next day, giving 1.
        // The int product gmtOffset * MILLIS_PER_HOUR stays in range for offsets up to about ±596
        // hours.
        if ((elapsed = System.currentTimeMillis()) > this.firstLaunchTime) {

            return (int) ((elapsed + (gmtOffset * MILLIS_PER_HOUR)) / MILLIS_PER_DAY -
                    ((this.firstLaunchTime + (gmtOffset * MILLIS_PER_HOUR)) / MILLIS_PER_DAY));

        } else {
            return 0;
        }
    }

    /**
     * Day difference with each day starting at midnight UTC+8.
     */
    public int getDayDiffUtc8() {
        return getDayDiff(8);
    }

    public int getSecondsSinceFirstLaunch() {
        long elapsed = System.currentTimeMillis();
        // Whole seconds since the first launch, truncated; 0 when the clock is not past it.
        if (elapsed > this.firstLaunchTime) {
            return (int) (((elapsed - this.firstLaunchTime) / 1000));
        } else {
            return 0;
        }
    }
}
