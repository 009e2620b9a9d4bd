/*
 * Holds string constants, each decoded once during class initialization by xorDecode from a byte
 * array and a per-constant key. The results are built from the decoded bytes with the platform
 * default charset.
 */
package ad.util.log;

public class StringConstants {
    /** The prefix of the channel meta-data key (a placeholder of its own name, like the other hidden texts). */
    public static final String KEY_PREFIX = "KEY_PREFIX";

    public static final String stringConst1 = new String(xorDecode(new byte[]{}, 0));

    public static final String stringConst2 = new String(xorDecode(new byte[]{}, 38));

    public static final String stringConst3 = new String(xorDecode(new byte[]{}, 159));

    public static final String stringConst4 = new String(xorDecode(new byte[]{}, 132));

    public static final String stringConst5 = new String(xorDecode(new byte[]{}, 112));

    public static final String stringConst6 = new String(xorDecode(new byte[]{}, 112));

    public static final String stringConst7 = new String(xorDecode(new byte[]{}, 46));

    public static final String stringConst8 = new String(xorDecode(new byte[]{}, 143));

    public static final String stringConst9 = new String(xorDecode(new byte[]{}, 84));

    public static final String stringConst10 = new String(xorDecode(new byte[]{}, 90));


    /** 从后往前与前一字节异或还原，首字节再与 key 异或 */
    private static byte[] xorDecode(byte[] encodedBytes, Integer key) {
        // Walking from the last byte down to the second, each byte is XORed with the still-encoded
        // byte before it, and the first byte is then XORed with the key. The array is changed in
        // place and returned. With {5, 3} and key 1, byte 1 becomes 3^5=6 and byte 0 becomes
        // 5^1=4, giving {4, 6}.
        int len = encodedBytes.length;
        for (int i = len - 1; i > 0; i--) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ encodedBytes[i - 1]);
        }
        encodedBytes[0] = (byte) (encodedBytes[0] ^ key);
        return encodedBytes;
    }

}
