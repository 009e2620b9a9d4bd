package guard.runtime.builders.core.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextBuilder {
    public static String append(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static StringBuilder newIntBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
