/*
 * Turns a downloaded file path into output file names, builds an argument array for an external
 * command, and checks that produced files exist. buildArgs collects fixed decoded entries, one
 * entry joined with a system property read by reflection, an entry chosen by strategy, and then
 * the source and destination paths; verifyPair passes such an array to ProcessRunner.
 * normalizeName and toPlainName both pick a target suffix by SDK level, compare the input's
 * current suffix with decoded constants, and then keep, replace or append it. allExist and
 * allInDir return false at the first missing or rejected entry.
 */
package com.bytedance.pangle.install;

import ad.text.codec.strings.impl.TextDecoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.bytedance.sdk.openadsdk.ats.AtsPreferences;

import java.io.File;
import java.util.ArrayList;

public class InstallUtils {
    /**
     * These are the strategy codes that buildArgs compares against; they are public and not final,
     * so any caller can reassign them and change which branch matches.
     */
    public static int MODE_SECOND = 2;
    public static int MODE_FIRST = 1;

    public static String normalizeName(String download) {
        // The suffix runs from the last occurrence of the decoded marker to the end of the string;
        // if the marker is absent, lastIndexOf gives -1 and substring throws.
        String suffix = download.substring(download.lastIndexOf(StringDecoder.decode(new byte[]{}, 51)));
        String dst = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? StringDecoder.decode(new byte[]{}, 73)
                : TextDecoder.decode(new byte[]{}, 66);
        // There are three outcomes: for this suffix only the suffix itself is returned, not the
        // whole name; for a suffix that is neither of the next two, the target suffix is appended
        // to the full input; otherwise only the target suffix is returned.
        if (StringDecoder.decode(new byte[]{}, 67).equals(suffix)) {
            return suffix;
        } else if (!TextDecoder.decode(new byte[]{}, 249).equals(suffix)
                && !TextDecoder.decode(new byte[]{}, 57).equals(suffix)) {
            return TextHelper.concat(download, dst);
        } else {
            return dst;
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return AtsPreferences.getPreferences(context.getApplicationContext(),
                TextDecoder.decode(new byte[]{}, 152), Context.MODE_PRIVATE);
    }

    public static String[] buildArgs(String srcApk, String dstOat, int strategy) {
        final ArrayList<String> args = new ArrayList<>();
        args.add(StringDecoder.decode(new byte[]{}, 78));
        args.add(TextDecoder.decode(new byte[]{}, 110));
        args.add(StringDecoder.decode(new byte[]{}, 109));
        args.add(StringDecoder.decode(new byte[]{}, 58));
        args.add(StringDecoder.decode(new byte[]{}, 35));
        // This entry is a decoded prefix followed by getSystemProperty(); if that returns null,
        // StringBuilder appends the text "null".
        args.add(new StringBuilder(TextDecoder.decode(new byte[]{}, 107)).append(getSystemProperty()).toString());
        // A strategy other than MODE_FIRST or MODE_SECOND adds no entry at this position.
        if (strategy == MODE_FIRST) {
            if (DeviceUtils.checkFlag()) {
                args.add(TextDecoder.decode(new byte[]{}, 195));
            } else {
                args.add(StringDecoder.decode(new byte[]{}, 161));
            }
        } else if (strategy == MODE_SECOND) {
            args.add(StringDecoder.decode(new byte[]{}, 254));
        }
        // String.valueOf turns a null path into "null" instead of throwing.
        args.add(StringDecoder.decode(new byte[]{}, 100).concat(String.valueOf(srcApk)));
        args.add(TextDecoder.decode(new byte[]{}, 69).concat(String.valueOf(dstOat)));
        return args.toArray(new String[args.size()]);
    }

    /**
     * Calls a static method, located by decoded class and method names, through MethodUtils; any
     * exception is reported and null is returned.
     */
    public static String getSystemProperty() {
        String propStr = null;
        try {
            propStr = (String) MethodUtils.invokeStaticMethod(Class.forName(StringDecoder.decode(new byte[]{}, 116)),
                    TextDecoder.decode(new byte[]{}, 118));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return propStr;
    }

    /**
     * 取文件名, 并替换或追加后缀
     */
    public static String toPlainName(String input) {
        // Keeps only the text after the last separator marker; without one, lastIndexOf is -1 and
        // the whole input remains.
        String name = input.substring(input.lastIndexOf(StringDecoder.decode(new byte[]{}, 230)) + 1);
        String suffix = name.substring(name.lastIndexOf(StringDecoder.decode(new byte[]{}, 208)));
        String dst = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? StringDecoder.decode(new byte[]{}, 92)
                : StringDecoder.decode(new byte[]{}, 25);
        // A suffix equal to this constant leaves the name unchanged; String.replace in the else
        // branch swaps every occurrence of the suffix text in the name, not only the ending.
        if (!TextDecoder.decode(new byte[]{}, 209).equals(suffix)) {
            if (!TextDecoder.decode(new byte[]{}, 34).equals(suffix)
                    && !TextDecoder.decode(new byte[]{}, 52).equals(suffix)) {
                name = TextHelper.concat(name, dst);
            } else {
                name = name.replace(suffix, dst);
            }
        }
        return name;
    }

    public static boolean verifyPair(String src, String dst) {
        // MODE_FIRST makes the result of DeviceUtils.checkFlag() decide one argument.
        final String[] args = buildArgs(src, dst, MODE_FIRST);
        return ProcessRunner.execCommand(args);
    }

    /**
     * 所有文件都存在且校验通过
     */
    public static boolean allExist(String... dsts) {
        // With no arguments the loop is skipped and true is returned; ElfFile.open is reached only
        // for files that exist, because || short-circuits.
        for (String path : dsts) {
            File file = new File(path);
            if (!file.exists() || !ElfFile.open(file)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allInDir(String dstDir, String... fileOrDirs) {
        for (String fileOrName : fileOrDirs) {
            // Each entry is first reduced by toPlainName, so a path in fileOrDirs is checked by
            // its final name joined under dstDir.
            if (!TextHelper.fileExists(TextHelper.newBuilderFrom(dstDir)
                    .append(File.separator).append(toPlainName(fileOrName)).toString())) {
                return false;
            }
        }
        return true;
    }
}
