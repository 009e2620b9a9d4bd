/*
 * Holds device and build probes used to tell what kind of environment the app runs in. probeClass
 * checks once whether a class named by a decoded string can be loaded and records success in
 * NetworkUploader.available. isVendorRom compares a lower-cased ROM name against a decoded prefix.
 * That name is the argument, or, when it is empty, a system property read by running a shell
 * command. When the prefix does not match, isVendorRom falls back to prefix checks on Build.BRAND
 * and Build.MANUFACTURER. isDevBuild compares Build.DISPLAY and Build.USER with decoded strings.
 */
package com.bytedance.process.memory;

import ad.text.codec.bytes.cipher.Decoder;

import android.os.Build;
import android.text.TextUtils;

import com.text.decode.runtime.StringDecoder;
import com.bytedance.vf.report.NetworkUploader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomDetector {

    /**
     * Set after the first lookup attempt whether it succeeds or fails, so later calls skip
     * Class.forName; the flag is not synchronized.
     */
    private static boolean probed = false;

    public static boolean probeClass() {
        if (!probed) {
            try {
                Class.forName(Decoder.decode(new byte[]{},
                        97));
                NetworkUploader.available = true;
                probed = true;
                return true;
            } catch (Exception exception) {
                probed = true;
            }
        }
        // After a failed lookup this returns whatever NetworkUploader.available already holds;
        // this class only ever sets it to true.
        return NetworkUploader.available;
    }

    /**
     * True when DISPLAY contains one decoded string or USER equals another exactly; a null USER
     * would throw here.
     */
    public static boolean isDevBuild() {
        boolean rs = Build.DISPLAY.contains(Decoder.decode(new byte[]{},
                151)) || Build.USER.equals(Decoder.decode(new byte[]{},
                189));
        return rs;
    }

    /**
     * Runs a command formed by a decoded string followed by the property name; a null name becomes
     * the text "null". Only the first output line is read, through a 1024-char buffer. The result
     * is null when the command prints nothing.
     */
    private static String readSystemProperty(String name) {
        BufferedReader bufferedReader = null;
        String readLine = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime()
                    .exec(StringDecoder.decode(new byte[]{},
                            152)
                            .concat(String.valueOf(name))).getInputStream()),
                    1024);
            readLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable e) {
            IoUtils.closeQuietly(bufferedReader);
            // readLine can already hold the value here if the failure came from close rather than
            // from exec or the read.
            return readLine;
        }
        IoUtils.closeQuietly(bufferedReader);
        return readLine;
    }

    /**
     * An explicit name that fails the prefix test can still return true through the brand and
     * manufacturer fallback.
     */
    public static boolean isVendorRom(String romName) {
        if (TextUtils.isEmpty(romName)) {
            romName = getVendorProperty();
        }
        // Lower-casing uses the default locale before the prefix comparison.
        if (!TextUtils.isEmpty(romName) && romName.toLowerCase(Locale.getDefault()).startsWith(Decoder.decode(new byte[]{},
                147))) {
            return true;
        }
        return matchesBrandOrManufacturer();
    }

    public static String getVendorProperty() {
        return readSystemProperty(StringDecoder.decode(new byte[]{},
                196));
    }

    /**
     * Returns true when either the brand or the manufacturer, lower-cased, starts with its own
     * decoded prefix. The brand is checked first, and an empty value counts as no match. Any
     * Throwable yields false.
     */
    public static boolean matchesBrandOrManufacturer() {
        boolean matched = false;
        try {
            final String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand) || !brand.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode(new byte[]{},
                    132))) {
                final String manufacturer = Build.MANUFACTURER;
                if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase(Locale.getDefault()).startsWith(Decoder.decode(new byte[]{},
                        180))) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Throwable th) {
            return matched;
        }
    }
}
