package app.hook.digest;

import com.lib.text.codec.StringDecoder;
import app.support.text.codec.impl.Decoder;

import java.security.MessageDigest;

/**
 * 摘要工具类
 */
public final class DigestUtil {
    private static final int SIX = 6;
    private static final int NEG_BYTE_LIMIT = -256;
    private static final int BYTE_MASK = 0xff;
    private static final String[] HEX_DIGITS = {StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 112), Decoder.decode(new byte[]{}, 81), Decoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 85), Decoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 227), Decoder.decode(new byte[]{}, 210), Decoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 53), Decoder.decode(new byte[]{}, 123), Decoder.decode(new byte[]{}, 61), Decoder.decode(new byte[]{}, 122)};

    private DigestUtil() {
    }

    /**
     * 使用JDK提供的摘要算法
     */

    public static String digestHex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{115, 55, 0}, 95));
            byte[] digest = md.digest(str.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(Integer.toHexString((b & BYTE_MASK) | NEG_BYTE_LIMIT).substring(SIX));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将byte转换为一个长度为2的16进制字符串
     *
     * @param b byte值
     * @return 字符串
     */
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * 迭代Byte转换为16进制字符串
     *
     * @param bytes bytes数组
     * @return 16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte aByte : bytes) {
            sb.append(byteToHex(aByte));
        }
        return sb.toString();
    }

    /**
     * 计算摘要并转换为16进制字符串
     */
    public static String digestString(String str) {
        String resultString = null;
        try {
            resultString = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 144));
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception e) {
        }
        return resultString;
    }
}
