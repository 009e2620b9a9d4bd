/*
 * Holds two ints as an immutable value with field-by-field equality, a matching hash, positional
 * component accessors and copy helpers; toString builds its text from two decoded fragments and
 * the two values.
 */
package app.ads.proxy;

import ad.text.format.TextHelper;

import ad.text.codec.Decoder;

import com.support.text.codec.StringDecoder;

public final class Pair2 {
    private final int first;
    private final int second;

    public Pair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }

    // copy method

    public static Pair2 copyDefault(Pair2 pair2, int first, int second, int mask, Object obj) {
        if ((mask & 1) != 0) {
            first = pair2.first;
        }
        if ((mask & 2) != 0) {
            second = pair2.second;
        }
        return pair2.copy(first, second);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }

        Pair2 other = (Pair2) obj;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so (1,2) hashes to 31*1+2 = 33, and equal pairs
        // always hash alike.
        int result = Integer.hashCode(first);
        result = 31 * result + Integer.hashCode(second);
        return result;
    }

    // copy method
    public final Pair2 copy(int first, int second) {
        return new Pair2(first, second);
    }

    public final int component2() {
        return second;
    }

    public final int component1() {
        return first;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(
                Decoder.decode(new byte[]{}, 75));
        sb.append(first);
        sb.append(
                StringDecoder.decode(new byte[]{}, 207));
        // Hands the builder, second and ')' to TextHelper and returns its result as the string.
        return TextHelper.appendIntCharToString(sb, second, ')');
    }
}
