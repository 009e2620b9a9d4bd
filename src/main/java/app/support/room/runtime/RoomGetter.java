package app.support.room.runtime;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class RoomGetter {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String buildDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String putDecodedMapEntry(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}
