/*
 * Holds one static mutable long shared through the class, starting at zero.
 */
package app.location.observer;

public final class TimeStamp {

    public static long value;

}
