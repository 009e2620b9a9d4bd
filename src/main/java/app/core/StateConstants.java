/*
 * Holds six public int constants with values 0 through 5 and no behavior.
 */
package app.core;

public class StateConstants {
    public static final int STATE_FIVE = 5;
    public static final int STATE_FOUR = 4;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int STATE_ONE = 1;
    public static final int STATE_ZERO = 0;
}
