package ad.text.format;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendLong(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendLongAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendLongValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendTextAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendValueAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String joinWithChar(StringBuilder builder, Object part1, char c2) {
        return builder.append(part1).append(c2).toString();
    }

    public static class TextHelper {
        public static String appendBytesToString(byte[] data, int key, StringBuilder builder) {
            return builder.append(key).toString();
        }
        public static String decode(byte[] data, int key) {
            return String.valueOf(key);
        }
        public static String appendInt(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendIntAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendField(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendFieldAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendSegment(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String buildMessage(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String completeMessage(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String composeMessage(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String formatMessage(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String formatNumber(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String concat(String text, Object value) {
            return text + value;
        }
        public static String concatNumber(String text, Object value) {
            return text + value;
        }
        public static android.widget.RelativeLayout.LayoutParams createRelativeRuleParams(int width, int height, int verb, int anchor) {
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(width, height);
            params.addRule(verb, anchor);
            return params;
        }
        public static String appendBytesIntReturn(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendBytesOnly(byte[] data, int key, StringBuilder builder) {
            return builder.append(key).toString();
        }
        public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
            builder.append(a).append(b).append(c);
        }
        public static boolean fileExists(String path) {
            return new java.io.File(path).exists();
        }
        public static <K, V> java.util.Map<K, V> newSyncMap() {
            return java.util.Collections.synchronizedMap(new java.util.HashMap<K, V>());
        }
        public static void putSparseEntries(int value, android.util.SparseArray<Object> array, int valueId, int classId, Class<?> type) {
            array.put(valueId, value);
            array.put(classId, type);
        }
    }
}
