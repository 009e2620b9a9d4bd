/*
 * Pairs a timestamp with a boolean outcome as an immutable Serializable value, which Gson maps
 * under time and result. Equality and hashing use both fields. The copy methods build altered
 * instances.
 */
package app.sync.job;

import com.google.gson.annotations.SerializedName;
import ad.text.decode.TextDecoder;
import ad.text.format.TextHelper;
import com.strings.codec.StringDecoder;

import java.io.Serializable;

public final class TimedResult implements Serializable {

    @SerializedName("time") private final long time;
    @SerializedName("result") private final boolean result;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    /** Milliseconds passed since {@code time}. */
    public final long elapsedMillis() {
        // Measures against wall-clock time, so the value is negative when time lies ahead and
        // shifts if the system clock changes.
        return System.currentTimeMillis() - time;
    }

    public final long getTime() {
        return time;
    }

    public final boolean getResult() {
        return result;
    }

    /** Copies the instance; a set bit in {@code mask} keeps the original value of that field. */
    public static TimedResult copy$default(TimedResult original, long time, boolean result, int mask, Object unused) {
        // Example: mask 1 keeps the original time and takes the new result, while mask 3 yields a
        // copy equal to the original. The unused argument is ignored.
        return original.copy((mask & 1) != 0 ? original.time : time, (mask & 2) != 0 ? original.result : result);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedResult)) {
            return false;
        }
        TimedResult that = (TimedResult) other;
        if (time != that.time) {
            return false;
        }
        return result == that.result;
    }

    @Override
    public int hashCode() {
        // Example: time 5 with result true gives 5 * 31 + 1 = 156, and with false gives 155. The
        // ternary only ever adds 0 or 1.
        int hash = Long.hashCode(time) * 31;
        int resultBit = result ? 1 : 0;
        return hash + (resultBit != 0 ? 1 : resultBit);
    }

    public final TimedResult copy(long time, boolean result) {
        return new TimedResult(time, result);
    }

    public final boolean component2() {
        return result;
    }

    public final long component1() {
        return time;
    }

    @Override
    public String toString() {
        // Puts a decoded prefix, the time and a decoded separator into the builder, then passes it
        // with the result and a closing parenthesis to TextHelper.appendAndBuild.
        return TextHelper.appendAndBuild(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{},
                114)).append(time)
                .append(TextDecoder.decode(new byte[]{}, 69)), result, ')');
    }
}
