/*
 * Debug-only logging for the bridge: every method does nothing unless setDebugEnabled(true) has
 * been called, and throwIfDebug throws its exception only in that mode. By default the same calls
 * stay silent and never throw.
 */
package com.bytedance.sdk.component.bridge;

import obfuscation.text.runtime.support.decoding.TextDecoder;

import android.util.Log;

import com.obfuscation.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;

public class DebugLog2 {
    
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
    
    public static void logDebug(String msg) {
        if (debugEnabled) {
            Logger.debug(TextDecoder.decode(new byte[]{}, 244), msg);
        }
    }
    
    public static void logInfo(String msg) {
        if (debugEnabled) {
            Logger.info(StringDecoder.decode(new byte[]{}, 26), msg);
        }
    }
    
    /**
     * Writes the message together with the throwable, then a second entry holding the full stack
     * trace text from Log.getStackTraceString.
     */
    public static void logWarning(String msg, Throwable t) {
        if (debugEnabled) {
            Logger.debug(TextDecoder.decode(new byte[]{}, 60), msg, t);
            Logger.debug(StringDecoder.decode(new byte[]{}, 239), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(Log.getStackTraceString(t)).toString());
        }
    }
    
    public static void logError(String msg, Throwable t) {
        if (debugEnabled) {
            // Writes an error-level entry first, then a warn-level entry carrying the stack trace
            // text.
            Logger.error(TextDecoder.decode(new byte[]{}, 134), msg, t);
            Logger.warn(StringDecoder.decode(new byte[]{}, 201), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(Log.getStackTraceString(t)).toString());
        }
    }
    
    public static void throwIfDebug(RuntimeException exception) {
        if (debugEnabled) {
            throw exception;
        }
    }
    
    /**
     * Static and shared by all callers; it starts false, so nothing is logged or thrown until it
     * is enabled.
     */
    private static boolean debugEnabled = false;
}
