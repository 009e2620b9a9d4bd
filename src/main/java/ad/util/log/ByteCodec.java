package ad.util.log;

import android.util.Base64;

/**
 * Base64 text of stored bytes, on one line.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
