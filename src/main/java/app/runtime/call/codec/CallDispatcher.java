package app.runtime.call.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class CallDispatcher {
    public static String dispatch(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}
