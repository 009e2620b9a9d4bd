package app.util.log.print;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class LogUtil {
    public static String log(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
    public static String logError(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}
