/*
 * Static device checks: some compare Build.MANUFACTURER against decoded substrings, and others
 * start a shell process through runShellLine and inspect the first line it prints. hasCustomRom,
 * isRooted and getVersionNumber rely on runShellLine returning null on any failure, and each turns
 * that into false or the 4.0 default. No state is kept between calls.
 */
package floatwindow.util;

import app.text.codec.impl.Decoder;

import android.os.Build;
import android.text.TextUtils;

import com.text.codec.util.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceChecks {

    public static boolean hasCustomRom() {
        // A null or empty first line means the probe produced nothing, so it reports false.
        String action = runShellLine(Decoder.decode(new byte[]{}, 146));
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        // The first match is case-sensitive; the second lowercases the output first, so only that
        // one ignores case.
        if (action.contains(StringDecoder.decode(new byte[]{}, 115)) || action.toLowerCase().contains(Decoder.decode(new byte[]{}, 141))) {
            return true;
        }
        return false;
    }

    public static boolean isVendorA() {
        String manufacturer = Build.MANUFACTURER;
        // String.contains is case-sensitive, so the manufacturer must hold one of the two
        // substrings exactly as decoded.
        if (manufacturer.contains(Decoder.decode(new byte[]{}, 86)) || manufacturer.contains(Decoder.decode(new byte[]{}, 234))) {
            return true;
        }
        return false;
    }

    public static boolean isVendorB() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains(Decoder.decode(new byte[]{}, 245))) {
            return true;
        }
        return false;
    }

    public static boolean isVendorC() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains(Decoder.decode(new byte[]{}, 34)) || manufacturer.contains(StringDecoder.decode(new byte[]{}, 51))) {
            return true;
        }
        return false;
    }

    public static boolean isVendorD() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains(Decoder.decode(new byte[]{}, 42)) || manufacturer.contains(Decoder.decode(new byte[]{}, 99))) {
            return true;
        }
        return false;
    }

    public static String runShellLine(String cmd) {
        BufferedReader br = null;
        try {
            // The launched command comes from a decoded string, and only the first line of its
            // standard output is read through a 1024-char buffer.
            Process proc = Runtime.getRuntime().exec(Decoder.decode(new byte[]{}, 208));
            br = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            // readLine returns null when the process prints nothing, which callers treat the same
            // as a failure.
            return br.readLine();
        } catch (Exception e) {
            // Any exception, including a failure to start the process, becomes null instead of
            // propagating.
            return null;
        } finally {
            // Close errors are swallowed so they cannot replace the value already being returned.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static boolean isRooted() {
        String result = runShellLine(Decoder.decode(new byte[]{}, 177));
        // Any non-empty first line counts as rooted.
        return !TextUtils.isEmpty(result);
    }

    /**
     * 取分隔符之后的部分解析为版本号,失败时返回 4.0
     */
    public static double getVersionNumber() {
        try {
            String customInfo = runShellLine(StringDecoder.decode(new byte[]{}, 27));
            if (!TextUtils.isEmpty(customInfo)) {
                // If the separator sits at index 3, substring(4) is parsed; if it is missing,
                // indexOf gives -1 and substring(0) parses the whole line.
                int start = customInfo.indexOf(Decoder.decode(new byte[]{}, 201));
                String version = customInfo.substring(start + 1);
                // A non-numeric remainder throws NumberFormatException, which is caught and falls
                // through to 4.0.
                return Double.parseDouble(version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4.0;
    }
}
