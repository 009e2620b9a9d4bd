package O0OoO0o.o0OOo00.oOoooO0.oooOOOo0;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class oooOOOo0 {
    public static StringBuilder o00ooOo0(Object value) {
        return new StringBuilder().append(value);
    }
    public static String o0ooO00o(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String oOO0O00O(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String oOOO0oo(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String oOOoo0OO(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String oOo0O00o(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String oOoOOOOo(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String oOooOoo0(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String ooO0o0Oo(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
    public static String ooOO00o(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
    public static String oooo0OO(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}
