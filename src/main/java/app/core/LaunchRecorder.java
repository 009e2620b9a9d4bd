/*
 * Records app launches and the privacy dialog's answer in PrefsStore under two keys taken once
 * from AppInfo. recordLaunch reads the current LaunchState, raises the stored count by one and
 * rewrites the stored time only when that time is unset or within three seconds of now.
 * saveConsent overwrites the count with a result code instead. loadState rebuilds a LaunchState
 * from the stored count and time, both defaulting to 0, and LaunchState's methods interpret those
 * two numbers.
 */
package app.core;

import app.cache.db.PrefsStore;
import app.config.AppInfo;

import ad.text.codec.Decoder;
import ad.text.format.TextHelper;

import com.common.text.codec.StringDecoder;

public final class LaunchRecorder {
    public static final LaunchRecorder INSTANCE = new LaunchRecorder();
    private static final String launchCountKey;
    private static final String launchTimeKey;

    /**
     * Immutable pair of a stored count and a millisecond timestamp; equals and hashCode use both
     * fields.
     */
    public static final class LaunchState {
        private final int launchCount;
        private final long timestamp;

        public LaunchState(int launchCount, long timestamp) {
            this.launchCount = launchCount;
            this.timestamp = timestamp;
        }

        /** The user agreed to the privacy terms (see {@link LaunchRecorder#saveConsent}). */
        public final boolean isConfirmed() {
            return this.launchCount == -1;
        }

        public final boolean isNone() {
            // Zero and the negative consent codes such as -1 and -2 all count as none.
            return this.launchCount <= 0;
        }

        public final int getCount() {
            return this.launchCount;
        }

        public final boolean isRepeat() {
            // Only a count of 2 or more is a repeat, so a first launch with count 1 is not.
            return this.launchCount > 1;
        }

        public final boolean isRecent() {
            long j = this.timestamp;
            // A value under 3000 is treated as an unset time, and the default 0 lands here.
            // Otherwise the stamp must be within 3000 ms of now in either direction. For example,
            // a stamp of 10000 with now at 12000 differs by 2000, so it is recent.
            return j < 3000 || Math.abs(System.currentTimeMillis() - j) < 3000;
        }

        public final long getLaunchTime() {
            return this.timestamp;
        }

        /**
         * Bit 1 of i2 keeps the old count and bit 2 keeps the old timestamp. For example, i2 = 2
         * with i = 5 gives count 5 and the original time.
         */
        public static LaunchState copy$default(LaunchState launchState, int i, long j, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                i = launchState.launchCount;
            }
            if ((i2 & 2) != 0) {
                j = launchState.timestamp;
            }
            return launchState.copy(i, j);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LaunchState)) {
                return false;
            }
            LaunchState launchState = (LaunchState) obj;
            return this.launchCount == launchState.launchCount && this.timestamp == launchState.timestamp;
        }

        public int hashCode() {
            return (Integer.hashCode(this.launchCount) * 31) + Long.hashCode(this.timestamp);
        }

        public final LaunchState copy(int i, long j) {
            return new LaunchState(i, j);
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final int getLaunchCount() {
            return this.launchCount;
        }

        public String toString() {
            // Joins a decoded prefix, the count, a decoded separator and the timestamp, then
            // closes with ')'.
            return TextHelper.INSTANCE.appendLongChar(
                    new StringBuilder().append(Decoder.decode(new byte[]{}, 154)).append(this.launchCount)
                            .append(StringDecoder.decode(new byte[]{}, 13)), this.timestamp, ')');
        }
    }

    private LaunchRecorder() {
    }

    static {
        // The keys are fixed at class load, so every call reads and writes the same two preference
        // entries.
        AppInfo appInfo = AppInfo.instance;
        launchCountKey = appInfo.getLaunchCountKey();
        launchTimeKey = appInfo.getLaunchTimeKey();
    }

    public final void recordLaunch() {
        LaunchState launchState = loadState();
        // The count is written before the time check, so it rises on every call even when the time
        // is left alone.
        PrefsStore.INSTANCE.putInt(launchCountKey, launchState.getCount() + 1);
        // The time is rewritten only when it is unset or when the stored stamp is within 3000 ms
        // of now. For example, a stored 1000000 with now at 1002000 is rewritten, but with now at
        // 1010000 it is kept.
        if (launchState.getLaunchTime() >= 3000) {
            long launchTime = launchState.getLaunchTime();
            if (Math.abs(System.currentTimeMillis() - launchTime) >= 3000) {
                return;
            }
        }
        PrefsStore.INSTANCE.putLong(launchTimeKey, System.currentTimeMillis());
    }

    /** Keeps the privacy dialog's answer: -1 agreed (with the time), -2 declined. */
    public final void saveConsent(int resultCode) {
        PrefsStore.INSTANCE.putInt(launchCountKey, resultCode);
        // Only the agreed code also stamps the time; any other code leaves the earlier time in
        // place.
        if (resultCode == -1) {
            PrefsStore.INSTANCE.putLong(launchTimeKey, System.currentTimeMillis());
        }
    }

    public final LaunchState loadState() {
        // Missing keys read as 0, giving a state where isNone and isRecent are both true.
        return new LaunchState(PrefsStore.INSTANCE.getInt(launchCountKey, 0), PrefsStore.INSTANCE.getLong(launchTimeKey, 0L));
    }
}
