/*
 * Turns a string into a message digest written as hex text, by two routes. Both hash the input's
 * default-charset bytes with an algorithm named by a decoded string. hashToHex formats each byte
 * with Integer.toHexString and returns "" on failure. digestHex formats through bytesToHex and
 * byteToHex, which look up each nibble in HEX_DIGITS. On failure it returns the unhashed input or
 * null.
 */
package ad.util.log;

import com.common.text.codec.StringDecoder;

import net.strings.codec.internal.core.Decoder;

import java.security.MessageDigest;

/**
 * 摘要工具类.
 *
 */
public final class HashUtils {

    /**
     * Sixteen entries, indexed by a nibble value 0 to 15 in byteToHex.
     */
    private static final String[] HEX_DIGITS = {Decoder.decode(new byte[]{},121), Decoder.decode(new byte[]{},31),
            StringDecoder.decode(new byte[]{},71), StringDecoder.decode(new byte[]{},17), Decoder.decode(new byte[]{},210),
            Decoder.decode(new byte[]{},177), StringDecoder.decode(new byte[]{},80), StringDecoder.decode(new byte[]{},48),
            Decoder.decode(new byte[]{},141), Decoder.decode(new byte[]{},138), Decoder.decode(new byte[]{},93),
            Decoder.decode(new byte[]{},86), Decoder.decode(new byte[]{},150), Decoder.decode(new byte[]{},104),
            Decoder.decode(new byte[]{},118), Decoder.decode(new byte[]{},211)};

    private HashUtils() {
    }

    /**
     * 获取字符串摘要的16进制字符串.
     *
     * @param input 输入字符串
     * @return 16进制摘要字符串
     */
    public static String hashToHex(String input) {
        try {
            // Any failure here, including an unknown algorithm or a null input, goes to the catch
            // and yields "".
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{93,25,46},98));
            byte[] bytes = digest.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // OR-ing -256 onto the unsigned byte sets every higher bit, so toHexString always
                // gives eight characters. Dropping the first six keeps two digits with any leading
                // zero. Example: b = 10 gives ffffff0a, kept as 0a; b = -1 gives ffffffff, kept as
                // ff.
                sb.append(Integer.toHexString(NEGATIVE_BYTE_OFFSET | (b & BYTE_MASK)).substring(BYTE_HEX_LENGTH));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将字节转化为16进制字符串.
     *
     * @param b 字节
     * @return 16进制字符串
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            // Maps a signed byte -128..-1 onto 128..255 so both indices stay in 0..15; e.g. -86
            // becomes 170, giving d1 = 10 and d2 = 10.
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * 将字节数组转化为16进制字符串.
     *
     * @param bytes 字节数组
     * @return 16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5 = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            md5.append(byteToHex(bytes[i]));
        }
        return md5.toString();
    }

    /**
     * 计算字符串的摘要并转为16进制字符串.
     *
     * @param Msg 输入字符串
     * @return 摘要字符串
     */
    public static String digestHex(String Msg) {
        // If the digest lookup throws, result still holds the copied input, so the caller gets the
        // unhashed text back. A null Msg throws on the copy and leaves null.
        String result = null;
        try {
            result = new String(Msg);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},29));
            byte[] bytes = result.getBytes();
            byte[] digest = md.digest(bytes);
            result = bytesToHex(digest);
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Number of leading hex characters dropped in hashToHex, leaving the last two of eight.
     */
    private static final int BYTE_HEX_LENGTH = 6;
    private static final int NEGATIVE_BYTE_OFFSET = -256;
    private static final int BYTE_MASK = 255;
}
