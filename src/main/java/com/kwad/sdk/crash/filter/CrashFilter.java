/*
 * Decides whether a crash or message belongs to the SDK by matching names against include and
 * exclude substrings from CrashConfig, and keeps a fixed set of class names to ignore. isSdkCrash
 * collects the stack traces of a throwable and its cause chain. containsCrashStack then tests each
 * trace with isSdkStack, which needs an include match and then rejects on any exclude match,
 * logging the class that matched. isSdkMessage applies the same include-then-exclude rule to plain
 * message text. shouldIgnore tests a class name against a marker and fixed prefixes, an external
 * class filter and the fixed set.
 */
package com.kwad.sdk.crash.filter;

import runtime.support.strings.cipher.core.StringCipher;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.support.strings.decoder.StringDecoder;
import com.kwad.library.solder.lib.SolderClassFilter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CrashFilter {
    /**
     * Filled once by the static block. shouldIgnore compares entries against whole class names by
     * exact equality, unlike the substring checks used elsewhere.
     */
    private static Set<String> ignoredClassNames = new HashSet();
    static {
        ((HashSet) ignoredClassNames).add(StringCipher.decode(new byte[]{}, 169));
        ignoredClassNames.add(StringCipher.decode(new byte[]{}, 101));
        ignoredClassNames.add(StringCipher.decode(new byte[]{}, 165));
        ignoredClassNames.add(StringDecoder.decode(new byte[]{}, 215));
        ignoredClassNames.add(StringCipher.decode(new byte[]{}, 164));
        ignoredClassNames.add(StringCipher.decode(new byte[]{}, 190));
        ignoredClassNames.add(StringCipher.decode(new byte[]{}, 7));
        ignoredClassNames.add(StringDecoder.decode(new byte[]{}, 203));
    }

    /**
     * Returns true as soon as any one trace in the list qualifies; an empty list gives false.
     */
    private static boolean containsCrashStack(@NonNull List<StackTraceElement[]> stackTraceList) {
        for (StackTraceElement[] traceElements : stackTraceList) {
            if (isSdkStack(traceElements)) {
                return true;
            }
        }
        return false;
    }

    // True when the stack holds an included package and none of the excluded ones;
    // with no included packages configured every non-empty stack counts.
    private static boolean isSdkStack(StackTraceElement[] traceElements) {
        boolean result = false;
        // A null or empty trace falls through to false, so the configured prefixes are never
        // consulted for it.
        if ((traceElements != null) && traceElements.length != 0) {
            String[] _pkgs = CrashConfig.getInstance().getIncludePrefixes();
            if (_pkgs != null && _pkgs.length != 0) {
                for (String pkg : _pkgs) {
                    result = containsClassName(traceElements, pkg);
                    if (result) {
                        break;
                    }
                }
                // Exclusion runs only after an include match. With include "a.b" and exclude
                // "a.b.c", a stack holding class "a.b.c.X" passes the include check, then hits the
                // exclude, so the result is false.
                if (result) {
                    _pkgs = CrashConfig.getInstance().getExcludePrefixes();
                    for (String pkg : _pkgs) {
                        if (logMatchedClass(traceElements, pkg)) {
                            return false;
                        }
                    }
                }
            } else {
                return true;
            }
        }
        return result;
    }

    /**
     * Matching is substring containment rather than prefix, so the package text may appear
     * anywhere in the class name. Empty class names are skipped.
     */
    private static boolean logMatchedClass(StackTraceElement[] traceElements, String pkg) {
        for (StackTraceElement e : traceElements) {
            String name = e.getClassName();
            if (!TextUtils.isEmpty(name) && name.contains(pkg)) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 112), new StringBuilder(StringCipher.decode(new byte[]{}, 112)).append(name).append(StringCipher.decode(new byte[]{}, 192)).append(pkg).toString());
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty message returns false before the config is read. After that, an empty
     * include list makes every message count as the SDK's.
     */
    public static boolean isSdkMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        boolean b = false;
        String[] pkgs = CrashConfig.getInstance().getIncludePrefixes();
        if (pkgs == null || pkgs.length == 0) {
            return true;
        }
        for (String pkg : pkgs) {
            b = message.contains(pkg);
            if (b) {
                break;
            }
        }
        if (b) {
            pkgs = CrashConfig.getInstance().getExcludePrefixes();
            for (String pkg : pkgs) {
                if (message.contains(pkg)) {
                    return false;
                }
            }
        }
        return b;
    }

    /**
     * Returns true when the message holds the marker or starts with either of two fixed prefixes.
     */
    private static boolean isIgnoredPrefix(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        if (containsMarker(message)) {
            return true;
        }
        if (message.startsWith(StringCipher.decode(new byte[]{}, 1))) {
            return true;
        }
        if (message.startsWith(StringDecoder.decode(new byte[]{}, 118))) {
            return true;
        }
        return false;
    }

    private static boolean containsMarker(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        if (message.contains(StringCipher.decode(new byte[]{}, 4))) {
            String format = StringCipher.decode(new byte[]{}, 101);
            // Logs the marked message before reporting a match.
            TextHelper.appendStringLog(new StringBuilder(StringCipher.decode(new byte[]{}, 99)), message, format);
            return true;
        }
        return false;
    }

    /**
     * Any one of the three checks is enough to ignore the class name. Only the set lookup needs an
     * exact whole-name match.
     */
    public static boolean shouldIgnore(String className) {
        if (isIgnoredPrefix(className)) {
            return true;
        }
        if (SolderClassFilter.shouldIgnore(className)) {
            return true;
        }
        if (ignoredClassNames != null && ignoredClassNames.contains(className)) {
            String message = StringDecoder.decode(new byte[]{}, 158);
            TextHelper.appendStringLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 48)), className, message);
            return true;
        }
        return false;
    }

    // Checks the throwable and up to four of its causes.
    public static boolean isSdkCrash(@NonNull Throwable exception) {
        // maxDepth caps the walk at five traces. The throwable's own trace is always added, and
        // the loop stops at the first null cause. A chain of three throwables yields three traces,
        // and a longer or cyclic chain is cut off after five.
        int maxDepth = 5;
        Throwable emitter = exception;
        List<StackTraceElement[]> stackTraceList = new ArrayList(5);
        for (int i = 0; i < maxDepth; i++) {
            stackTraceList.add(emitter.getStackTrace());
            emitter = emitter.getCause();
            if (emitter == null) {
                break;
            }
        }
        return containsCrashStack(stackTraceList);
    }

    /**
     * Uses the same substring search as logMatchedClass but serves the include check, logging
     * under a different tag. The first matching class ends the scan.
     */
    private static boolean containsClassName(@NonNull StackTraceElement[] traceElements, String pkg) {
        for (StackTraceElement e : traceElements) {
            String name = e.getClassName();
            if (!TextUtils.isEmpty(name) && name.contains(pkg)) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 128), new StringBuilder(StringCipher.decode(new byte[]{}, 161)).append(name).append(StringDecoder.decode(new byte[]{}, 246)).append(pkg).toString());
                return true;
            }
        }
        return false;
    }
}
