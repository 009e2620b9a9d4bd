/*
 * Decides from Settings values whether the device vendor's own setting hides the navigation bar,
 * and flags certain manufacturers. isNavHiddenByVendor lowercases Build.MANUFACTURER and matches
 * it against decoded substrings in a fixed order. It then reads an integer from Settings.Secure or
 * Settings.Global with a default of 0, treating any nonzero value as on. isSpecialVendor only does
 * the manufacturer match, and ImmersiveController uses it to skip its flag test.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.text.codec.runtime.StringDecoder;

public class ImmersiveDeviceCheck {
    private static boolean isSecureSwitchOn(Context context) {
        // A missing key returns the default 0, so an absent setting counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[0], 248), 0) != 0;
    }

    private static boolean isGlobalSwitchOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 152), 0) != 0;
    }

    private static boolean isSecureFlagOn(Context context) {
        boolean z = false;
        if (Settings.Secure.getInt(context.getContentResolver(), cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 24), 0) != 0) {
            z = true;
        }
        return z;
    }

    private static boolean isGlobalFlagOn(Context context) {
        boolean z = false;
        if (Settings.Global.getInt(context.getContentResolver(), cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 15), 0) != 0) {
            z = true;
        }
        return z;
    }

    // Picks the settings entry to read based on the device manufacturer.
    public static boolean isNavHiddenByVendor(Context context) {
        try {
            // The first matching substring wins, so a manufacturer string containing several of
            // them is handled by the earliest branch.
            String lowerCase = Build.MANUFACTURER.toLowerCase();
            if (lowerCase.contains(cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 10)) || lowerCase.contains(StringDecoder.decode(new byte[0], 251))) {
                return isGlobalFlagOn(context);
            }
            if (lowerCase.contains(StringDecoder.decode(new byte[0], 65))) {
                return isSecureFlagOn(context);
            }
            if (lowerCase.contains(cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 92))) {
                return isSecureSwitchOn(context);
            }
            if (!lowerCase.contains(StringDecoder.decode(new byte[0], 26)) && !lowerCase.contains(StringDecoder.decode(new byte[0], 204))) {
                // Reached only when neither of the two preceding substrings matches; one more
                // manufacturer returns false outright, and every other reads a fallback Global
                // key.
                if (lowerCase.contains(cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 198))) {
                    return false;
                }
                return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(new byte[0], 7), 0) != 0;
            }
            return isGlobalSwitchOn(context);
        } catch (Throwable th) {
            // Any failure while reading the manufacturer or the settings is reported as not
            // hidden.
            return false;
        }
    }

    public static boolean isSpecialVendor() {
        String lowerCase = Build.MANUFACTURER.toLowerCase();
        // Only substring matching is done, so a manufacturer string containing any of the six
        // decoded values qualifies.
        return lowerCase.contains(StringDecoder.decode(new byte[0], 137)) || lowerCase.contains(StringDecoder.decode(new byte[0], 174)) || lowerCase.contains(StringDecoder.decode(new byte[0], 16)) || lowerCase.contains(StringDecoder.decode(new byte[0], 186)) || lowerCase.contains(cipher.text.codec.runtime.strings.StringDecoder.decode(new byte[0], 97)) || lowerCase.contains(StringDecoder.decode(new byte[0], 207));
    }
}
