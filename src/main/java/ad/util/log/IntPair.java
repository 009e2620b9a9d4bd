/*
 * Immutable holder of two ints: the constructor's first argument comes back from getFirst, the
 * second from getSecond.
 */
package ad.util.log;

public class IntPair {
    private int second;
    private int first;

    public IntPair(int a, int b) {
        this.first = a;
        this.second = b;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }
}
