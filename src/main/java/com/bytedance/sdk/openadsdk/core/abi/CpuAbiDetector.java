/*
 * Works out which CPU ABI the running app uses, computing it once when the class loads and handing
 * it out through getAbi. The static block first fills abiBitness, a table of ABI names and their
 * 32- or 64-bit width, and then calls detectAbi, since both detection paths read that table.
 * detectAbi first tries detectPrimaryAbi, which reads an ABI name from ApplicationInfo by
 * reflection and checks it against the process bitness. If that gives null, detectAbiFromApk scans
 * the installed APK's entries for per-ABI directories and picks the first device ABI the APK
 * ships, falling back to the Build values. Each step records what it found into one JSONObject
 * through putInfo.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import encoded.text.bytes.decode.Decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.codec.runtime.strings.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class CpuAbiDetector {

    /**
     * ABI name mapped to 32 or 64; its keys are the only directory names collectAbiEntries
     * accepts, and detectPrimaryAbi compares process bitness against its values.
     */
    private static Map<String, Integer> abiBitness;

    private static String primaryAbi;

    /**
     * Detection result set by the static block; getAbi hands it out and recomputes only while it
     * is null.
     */
    private static String cachedAbi;

    static {
        abiBitness = new HashMap<>();
        if (OsVersion.hasSupportedAbis()) {
            primaryAbi = Build.SUPPORTED_ABIS[0];
        } else {
            primaryAbi = Build.CPU_ABI;
        }

        abiBitness.put(Decoder.decodeBytes(new byte[]{}, 140), 64);
        abiBitness.put(Decoder.decodeBytes(new byte[]{}, 99), 32);
        abiBitness.put(Decoder.decodeBytes(new byte[]{}, 249), 32);
        abiBitness.put(StringDecoder.decode(new byte[]{}, 125), 64);
        abiBitness.put(Decoder.decodeBytes(new byte[]{},
                                        248), 32);

        abiBitness.put(StringDecoder.decode(new byte[]{}, 66), 64);
        abiBitness.put(StringDecoder.decode(new byte[]{}, 3), 32);
        // Runs detection at class load, so the first use of this class already queries the package
        // manager and may open the APK file.
        cachedAbi = detectAbi();
    }

    /**
     * The object starts with a fixed set of key/value pairs, and later steps add to it through
     * putInfo; on a JSONException the partly filled object is still returned.
     */
    private static JSONObject buildAbiInfo() {
        JSONObject abiInfo = new JSONObject();
        try {
            abiInfo.put(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 125));
            abiInfo.put(Decoder.decodeBytes(new byte[]{}, 187),
                                                Decoder.decodeBytes(new byte[]{}, 201));
            abiInfo.put(StringDecoder.decode(new byte[]{},188),
                      Decoder.decodeBytes(new byte[]{}, 166));

            abiInfo.put(Decoder.decodeBytes(new byte[]{}, 6),
                      Decoder.decodeBytes(new byte[]{}, 96));
            abiInfo.put(StringDecoder.decode(new byte[]{}, 158),
                        StringDecoder.decode(new byte[]{}, 148));
            abiInfo.put(StringDecoder.decode(new byte[]{},45),
                      Decoder.decodeBytes(new byte[]{}, 119));

            abiInfo.put(Decoder.decodeBytes(new byte[]{},137),
                      StringDecoder.decode(new byte[]{}, 229));
            abiInfo.put(StringDecoder.decode(new byte[]{}, 219), Decoder.decodeBytes(new byte[]{}, 132));

        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return abiInfo;
    }

    private static String detectAbi() {
        JSONObject abiInfo = buildAbiInfo();
        String sysAbi = detectPrimaryAbi(abiInfo);
        // Null from the reflection path means it could not decide, so the APK scan runs, and that
        // scan always ends with some value, at worst one taken from Build.
        return sysAbi == null ? detectAbiFromApk(abiInfo) : sysAbi;
    }

    /**
     * Groups the APK's file entries by their parent directory name, keeping only names that are
     * keys of abiBitness; directories and entries whose names fail the pattern are skipped.
     */
    private static Map<String, List<ZipEntry>> collectAbiEntries(ZipFile apkFile) {
        Map<String, List<ZipEntry>> abiEntries = new HashMap<>();
        Enumeration<ZipEntry> e = (Enumeration<ZipEntry>) apkFile
                .entries();
        Pattern abiPattern = Pattern.compile(Decoder.decodeBytes(new byte[]{}, 67));
        while (e.hasMoreElements()) {
            ZipEntry ze = e.nextElement();
            if (ze.isDirectory()) {
                continue;
            }
            String zipEntryName = ze.getName();
            if (abiPattern.matcher(zipEntryName).matches()) {
                // For an entry named "a/b/c" the split gives three parts and segs[length - 2] is
                // "b", the name looked up in abiBitness.
                String[] segs = zipEntryName.split(File.separator);
                if (segs != null) {
                    if (segs.length >= 2) {
                        String ab = segs[segs.length - 2];
                        if (abiBitness.containsKey(ab)) {
                            // The list for an ABI is created on its first matching entry, so every
                            // key in the result has at least one entry.
                            if (abiEntries.get(ab) == null) {
                                abiEntries.put(ab, new LinkedList<>());
                            }
                            abiEntries.get(ab).add(ze);
                        }
                    }
                }
            }
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 80), Decoder.decodeBytes(new byte[]{},
                                                                             60)
                                              + apkFile.getName() + Decoder.decodeBytes(new byte[]{}, 31)
                                              + abiEntries.toString());
        return abiEntries;
    }

    private static String detectAbiFromApk(JSONObject abiInfo) {
        try {
            Context ctx = AppContextHolder.getContext();
            String sourceDir = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).applicationInfo.sourceDir;
            ZipFile apkFile = new ZipFile(new File(sourceDir));
            Map<String, List<ZipEntry>> abiEntries = collectAbiEntries(apkFile);
            // The ABI names are copied into a set before the zip is closed, so later checks do not
            // touch the file.
            Set<String> suppotedABIFromApk = new HashSet<>(abiEntries.keySet());
            try {
                apkFile.close();
            } catch (IOException ex) {
                LogUtils.info(StringDecoder.decode(new byte[]{},
                                                142),
                            StringDecoder.decode(new byte[]{},
                                                 254));
            }
            String[] abiUnderTest;
            // Device ABIs in preference order; older systems supply only the primary and secondary
            // ABI from Build.
            if (OsVersion.hasSupportedAbis()) {
                abiUnderTest = Build.SUPPORTED_ABIS;
            } else {
                abiUnderTest = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // An APK with no recognised ABI directories sets no limit, so the device's first ABI
            // is taken as is.
            if (suppotedABIFromApk.isEmpty()) {
                LogUtils.info(StringDecoder.decode(new byte[]{},
                                                  35),
                            StringDecoder.decode(new byte[]{},
                                                 46)
                            + abiUnderTest[0]);
                putInfo(abiInfo, StringDecoder.decode(new byte[]{},
                                                        245), abiUnderTest[0]);
                return abiUnderTest[0];
            } else {
                // The first device ABI that the APK also ships wins: if the device lists X then Y
                // and the APK has only Y, the result is Y. With no overlap the loop ends and the
                // Build fallback below runs.
                for (String abi : abiUnderTest) {
                    if (suppotedABIFromApk.contains(abi)) {
                        LogUtils.info(Decoder.decodeBytes(new byte[]{}, 202),
                                    StringDecoder.decode(new byte[]{}, 50) + String.valueOf(abi));
                        putInfo(abiInfo, Decoder.decodeBytes(new byte[]{}, 17), abi);
                        return abi;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a failed package lookup or a failed open of the APK file, is
            // logged here and then falls through to the same Build fallback.
            LogUtils.error(Decoder.decodeBytes(new byte[]{}, 228), StringDecoder.decode(new byte[]{},
                                                          131), e);
            putInfo(abiInfo, StringDecoder.decode(new byte[]{},
                                                       73), Decoder.decodeBytes(new byte[]{}, 157));
        }
        // Reached after an exception or when the APK and the device share no ABI; the choice
        // matches the one the static block makes for primaryAbi.
        if (OsVersion.hasSupportedAbis()) {
            putInfo(abiInfo, StringDecoder.decode(new byte[]{},
                                                  197), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putInfo(abiInfo, StringDecoder.decode(new byte[]{},
                                              137), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        cachedAbi = detectAbi();
        return cachedAbi;
    }

    /**
     * Returns an ABI only when the reflected ApplicationInfo value agrees with the process
     * bitness, or when the bitness cannot be read; every other outcome returns null so the APK
     * scan decides.
     */
    private static String detectPrimaryAbi(JSONObject abiInfo) {
        String apkABI = null;
        // 0 means the bitness is unknown; 32 and 64 are the only other values it takes.
        int procBitness = 0;
        if (OsVersion.hasSupportedAbis()) {
            try {
                Context ctx = AppContextHolder.getContext();
                ApplicationInfo applicationInfo = ctx.getApplicationInfo();
                // The field is found by reflection on the runtime class and its superclasses; if
                // none declares it, the value is null and the method returns null.
                apkABI = (String) ReflectUtils.getFieldValueByName(applicationInfo, Decoder.decodeBytes(new
                                                                                            byte[]{}, 132));

                LogUtils.info(StringDecoder.decode(new byte[]{}, 110),
                           Decoder.decodeBytes(new byte[]{}, 53) + apkABI);
                putInfo(abiInfo, Decoder.decodeBytes(new byte[]{}, 47), apkABI);

                if (apkABI != null) {
                    // Bitness stays 0 when the process bitness cannot be determined
                    if (OsVersion.canQueryProcessBitness()) {
                        try {
                            boolean is64 = android.os.Process.is64Bit();

                            // Process.is64Bit reports the running process, not the device, so a
                            // 32-bit app on a 64-bit device gets 32 here.
                            procBitness = is64 ? 64 : 32;
                            LogUtils.info(StringDecoder.decode(new byte[]{},
                                                            54), Decoder.decodeBytes(new byte[]{}, 182) + procBitness);
                        } catch (Exception e) {
                            LogUtils.info(StringDecoder.decode(new byte[]{}, 51),
                                       StringDecoder.decode(new byte[]{}, 197)
                                       + procBitness);
                        }
                    } else {
                        LogUtils.info(StringDecoder.decode(new byte[]{},
                                                        148),
                                   Decoder.decodeBytes(new byte[]{}, 64));
                    }
                    putInfo(abiInfo, Decoder.decodeBytes(new byte[]{},
                                            199), String.valueOf(procBitness));
                    // Unknown bitness trusts the reflected ABI outright; known bitness requires
                    // the table entry for that ABI to match it.
                    if (procBitness != 0) {
                        // Example: a 64-bit process with an ABI mapped to 32 does not match and
                        // the method returns null. An ABI missing from the table makes get return
                        // null, and unboxing it throws a NullPointerException that the catch below
                        // handles.
                        if (abiBitness.get(apkABI) == procBitness) {
                            LogUtils.info(StringDecoder.decode(new byte[]{},
                                                            193),
                                       Decoder.decodeBytes(new byte[]{}, 76) + apkABI);
                            return apkABI;
                        }
                    } else {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, 51),
                                   StringDecoder.decode(new byte[]{}, 189) + apkABI);
                        return apkABI;
                    }
                }
            } catch (Exception e) {
                // Any exception on this path is logged and recorded, and the method returns null
                // so the APK scan runs.
                LogUtils.error(Decoder.decodeBytes(new byte[]{},
                                            145),
                           StringDecoder.decode(new byte[]{}, 244), e);
                putInfo(abiInfo, StringDecoder.decode(new byte[]{},
                                                      134), Decoder.decodeBytes(new byte[]{}, 243));
            }
        }
        return null;
    }

    /**
     * Wraps put so callers need not handle JSONException; on failure the exception is logged and
     * the object is left without that key.
     */
    private static void putInfo(JSONObject src, String key, String data) {
        try {
            src.put(key, data);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }
}
