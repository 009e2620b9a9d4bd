/*
 * Produces a readable ROM version string by running a chain of vendor checks and reading values
 * from Build and from system properties. Many checks and builders call getSystemProperty, which
 * starts a child process for each lookup, so getRomVersion may start several processes before it
 * returns. Most builders join a fixed prefix or separator with one or two property values and a
 * Build field. The order of checks in getRomVersion decides which builder wins when more than one
 * matches.
 */
package com.bytedance.process.memory;

import android.os.Build;
import android.text.TextUtils;

import com.shield.codec.runtime.StringDecoder;

import guard.string.codec.runtime.text.TextDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomInfo {
    private static final CharSequence sysPrefix = TextDecoder.decode(new byte[] {}, 215);
    /**
     * The keywords are matched against lowercased text, so they can only match if they are
     * themselves lowercase.
     */
    private static final CharSequence displayKeyword = StringDecoder.decode(new byte[] {}, 167);
    private static final CharSequence brandKeyword = StringDecoder.decode(new byte[] {}, 239);

    /**
     * Returns the empty string unless RomDetector.probeClass passes. Otherwise it joins a fixed
     * prefix, one property value, a separator and Build.VERSION.INCREMENTAL.
     */
    public static String getMiuiVersion() {
        if (!RomDetector.probeClass()) {
            return "";
        }

        String miui = getSystemProperty(StringDecoder.decode(new byte[] {}, 93));
        StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[] {}, 188));
        builder.append(miui).append(TextDecoder.decode(new byte[] {}, 173)).append(Build.VERSION.INCREMENTAL);

        return builder.toString();
    }

    public static boolean isBrandKeywordProp() {
        String switchUi = getSystemProperty(StringDecoder.decode(new byte[] {}, 131));
        return !TextUtils.isEmpty(switchUi) && switchUi.toLowerCase(Locale.getDefault()).contains(brandKeyword);
    }

    public static boolean hasEmuiProp() {
        return !TextUtils.isEmpty(getSystemProperty(StringDecoder.decode(new byte[] {}, 195)));
    }

    /**
     * Gated by isKnownManufacturer, so on other devices it returns the empty string without
     * starting a process.
     */
    public static String getHarmonyVersion() {
        if (!isKnownManufacturer()) {
            return "";
        }
        String hv = getSystemProperty(TextDecoder.decode(new byte[] {}, 91));

        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[] {}, 204));
        builder.append(hv).append(StringDecoder.decode(new byte[] {}, 85));
        builder.append(Build.DISPLAY);
        return builder.toString();
    }

    public static String getOppoVersion() {
        // Has no gate of its own and always runs two lookups joined around a separator;
        // getRomVersion calls it only after isBrandKeywordProp succeeds.
        String myosRomName = getSystemProperty(StringDecoder.decode(new byte[] {}, 40)) + TextDecoder.decode(new byte[] {}, 43) + getSystemProperty(TextDecoder.decode(new byte[] {}, 103));
        return myosRomName;
    }

    /**
     * Returns Build.DISPLAY unchanged when its lowercased form contains the key, and otherwise the
     * empty string. getRomVersion returns that empty result as is rather than moving on to later
     * checks.
     */
    public static String getDisplayVersion() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(new byte[] {}, 171))) {
            return display;
        }
        return "";
    }

    /**
     * An empty result signals no match, which lets getRomVersion move on to the next check. A
     * match gives the raw vendor value, a separator and Build.DISPLAY.
     */
    public static String getVersionFromProp() {
        String prop = RomDetector.getVendorProperty();
        if (prop == null) {
            return "";
        }
        String lowerName = prop.toLowerCase(Locale.getDefault());

        if (!lowerName.contains(StringDecoder.decode(new byte[] {}, 93))) {
            return "";
        }
        StringBuilder builder = new StringBuilder(prop);
        builder.append(StringDecoder.decode(new byte[] {}, 24)).append(Build.DISPLAY);
        return builder.toString();
    }

    public static String getSmartisanVersion() {
        // Ungated like getOppoVersion; getRomVersion reaches it only when isMiui succeeds.
        String ver = getSystemProperty(StringDecoder.decode(new byte[] {}, 147));

        return ver + TextDecoder.decode(new byte[] {}, 44) + Build.DISPLAY;
    }

    public static String getHarmonyDisplayVersion() {
        // getRomVersion calls this only after isDisplayKeywordMatch, so DISPLAY is non-empty when
        // the separator and property value are appended.
        String name = Build.DISPLAY;

        name += TextDecoder.decode(new byte[] {}, 205);
        name += getSystemProperty(TextDecoder.decode(new byte[] {}, 134));
        return name;
    }

    public static String getEmuiVersion() {
        // The hasEmuiProp check costs one extra process before the version lookup, and an empty
        // result lets getRomVersion fall back to Build.DISPLAY.
        if (!hasEmuiProp()) {
            return "";
        }
        String version = getSystemProperty(TextDecoder.decode(new byte[] {}, 50));
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[] {}, 127));
        builder.append(version).append(StringDecoder.decode(new byte[] {}, 197)).append(Build.DISPLAY);

        return builder.toString();
    }

    public static boolean isKnownManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // The default locale is used for lowercasing, and an empty manufacturer has already
        // returned false above.
        String lowerCase = manufacturer.toLowerCase(Locale.getDefault());
        return lowerCase.contains(StringDecoder.decode(new byte[] {}, 172));
    }

    public static boolean isMiui() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;

        // Joining manufacturer and brand lets one substring test cover both fields, so a match in
        // either field passes.
        manufacturer = manufacturer + brand;

        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        String mm = manufacturer.toLowerCase(Locale.getDefault());

        return mm.contains(StringDecoder.decode(new byte[] {}, 85)) || mm.contains(TextDecoder.decode(new byte[] {}, 165));
    }

    // Returns the version string of the first matching ROM family, falling back to Build.DISPLAY.
    public static String getRomVersion() {
        // Each check returns at once, so a device matching several families gets the earliest one,
        // and moving a check changes the reported version. Only the vendor-property and EMUI steps
        // fall through on an empty string; the other steps return their builder's result as it is.
        if (RomDetector.probeClass()) {
            return getMiuiVersion();
        }
        if (RomDetector.isDevBuild()) {
            return getDisplayVersion();
        }

        if (isKnownManufacturer()) {
            return getHarmonyVersion();
        }

        String vendor = getVersionFromProp();
        if (!TextUtils.isEmpty(vendor)) {
            return vendor;
        }
        if (isBrandKeywordProp()) {
            return getOppoVersion();
        }
        if (isDisplayKeywordMatch()) {
            return getHarmonyDisplayVersion();
        }
        if (isMiui()) {
            return getSmartisanVersion();
        }
        String emui = getEmuiVersion();
        if (!TextUtils.isEmpty(emui)) {
            return emui;
        }

        return Build.DISPLAY;
    }

    public static boolean isDisplayKeywordMatch() {
        String display = Build.DISPLAY;
        // An empty or null DISPLAY gives false; otherwise its lowercased form must contain
        // displayKeyword.
        return !TextUtils.isEmpty(display) && display.toLowerCase(Locale.getDefault()).contains(displayKeyword);
    }

    // Runs a command with the given name appended and returns the first line of its output.
    private static String getSystemProperty(String name) {
        // res starts as the empty string, so a failure before readLine returns empty. readLine
        // yields null when the command prints nothing, so callers can also receive null.
        String res = "";
        BufferedReader reader = null;
        try {
            // String.valueOf turns a null name into the text null before it is appended.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[] {}, 42).concat(String.valueOf(name)));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            res = reader.readLine();
            // Only the first line is read, after which the process is destroyed instead of being
            // waited for.
            process.destroy();
        } catch (Throwable ignored) {
            // On failure the reader is closed here and res is returned, usually still the empty
            // string.
            IoUtils.close(reader);
            return res;
        }
        IoUtils.close(reader);

        return res;
    }
}
