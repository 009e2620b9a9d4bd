/*
 * Produces a build-date string by reflectively calling a method, found by name, that takes one
 * String key, and returning the part after the first separator in its result. Whenever that lookup
 * fails or gives nothing usable, it formats Build.TIME instead.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.os.Build;

import app.common.strings.cipher.impl.StringCipher;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BuildInfo {

    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String getBuildDate() {
        // Build.TIME is milliseconds since the epoch, which is what the Date constructor expects.
        long buildtime = Build.TIME;
        Date rightTime = new Date(buildtime);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 154));
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, 121));
            Method method = clz.getMethod(StringCipher.decode(new byte[]{}, 236), String.class);
            String value = (String) method.invoke(clz, StringDecoder.decode(new byte[]{}, 228));
            if (value == null || value.isEmpty()) {
                return sdf.format(rightTime);
            } else {
                String[] sArr = value.split(StringCipher.decode(new byte[]{}, 229));
                // For example, a value split into only one part, or whose second part is empty,
                // falls back to the formatted time; with two parts, the second is returned as is.
                if (sArr.length <= 1 || sArr[1].isEmpty()) {
                    return sdf.format(rightTime);
                } else {
                    return sArr[1];
                }
            }
        } catch (Exception e) {
            // fall back to the formatted build time
        }
        // Reached only when reflection throws, since every other branch returns inside the try.
        return sdf.format(rightTime);
    }
}
