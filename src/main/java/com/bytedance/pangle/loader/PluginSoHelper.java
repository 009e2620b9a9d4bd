/*
 * Chooses one native-code ABI for the process when the class loads, then uses it to find and
 * extract the matching shared libraries from plugin archives. selectAbi first tries probeAbi,
 * which reads a value from the app's ApplicationInfo by reflection and checks it against the
 * process bitness; if that gives nothing, detectAbi matches the host APK's library folders against
 * the device ABI list. collectAbiEntries groups an archive's library entries by parent folder
 * name, and scanPluginZip and extractPluginLibs both pass that grouping to containsAbi and
 * selectEntriesForAbi. extractPluginLibs first copies host libraries the plugin shares, then
 * writes the chosen entries into one flat destination folder.
 */
package com.bytedance.pangle.loader;

import obfuscation.strings.runtime.primary.Decoder;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.obfuscation.strings.secondary.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.OffsetData;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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

public class PluginSoHelper {
    /**
     * Cached ABI name. The static initializer sets it at class load, and containsAbi,
     * selectEntriesForAbi and getAbiBitness (through getAbi) read it, so getAbi's lazy path only
     * runs if selection returned null.
     */
    private static String currentAbi = null;
    /**
     * Maps each known ABI name to 32 or 64. Its key set is also the list of folder names
     * collectAbiEntries accepts, so an ABI missing here is never grouped, probed or extracted.
     */
    private static Map<String, Integer> abiBitness;

    static {
        HashMap hashMap = new HashMap();
        abiBitness = hashMap;
        hashMap.put(StringDecoder.decode(new byte[]{}, 228), 64);
        abiBitness.put(StringDecoder.decode(new byte[]{}, 232), 32);
        abiBitness.put(Decoder.decode(new byte[]{}, 160), 32);
        abiBitness.put(Decoder.decode(new byte[]{}, 147), 64);
        abiBitness.put(Decoder.decode(new byte[]{}, 24), 32);
        abiBitness.put(StringDecoder.decode(new byte[]{}, 74), 64);
        abiBitness.put(Decoder.decode(new byte[]{}, 110), 32);
        // This must run after the map is filled, because probeAbi and collectAbiEntries (reached
        // through detectAbi) both read abiBitness.
        currentAbi = selectAbi();
    }

    /**
     * The reflective probe wins whenever it returns non-null. detectAbi runs only as the fallback,
     * and every path out of it returns a value taken from the APK scan or from Build.
     */
    private static String selectAbi() {
        // Both selection steps share one JSON object and add their decisions to it, next to the
        // fixed entries seeded here.
        JSONObject json = buildAbiJson();
        String abi = probeAbi(json);
        if (abi == null) {
            abi = detectAbi(json);
        }
        return abi;
    }

    /**
     * Seeds the object with eight fixed key/value pairs. If put throws a JSONException, it is
     * reported and the partly filled object is still returned, so selection carries on.
     */
    private static JSONObject buildAbiJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 163), Decoder.decode(new byte[]{}, 235));
            json.put(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 66));
            json.put(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 144));
            json.put(Decoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 149));
            json.put(Decoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 161));
            json.put(Decoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 222));
            json.put(Decoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 108));
            json.put(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 39));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return json;
    }

    /**
     * Goes through getAbi rather than the field, so a null cache triggers selection first. The
     * result is whichever of 32 or 64 the map stores for that ABI.
     */
    public static int getAbiBitness() {
        return (int) abiBitness.get(getAbi()).intValue();
    }

    /**
     * libs may be the map returned by scanPluginZip, which avoids a second scan; when it is null
     * the archive is scanned here. If the plugin has no folder for the current ABI, nothing is
     * extracted and no error is raised. The shared host libraries are copied before that check.
     */
    public static void extractPluginLibs(File file, File dest, String pluginPkg, Map<String, List<ZipEntry>> libs) throws IOException {
        ZipFile zipFile2 = null;
        try {
            copySharedHostSos(pluginPkg, dest);
            zipFile2 = new ZipFile(file);
            if (libs == null) {
                libs = collectAbiEntries(zipFile2);
            }
            // Uses containsAbi rather than a plain key test, so the two specially treated ABI
            // values also accept their alternative folders.
            boolean finds = containsAbi(libs, currentAbi);
            ZeusLogger.i(Decoder.decode(new byte[]{}, 177), new StringBuilder(Decoder.decode(new byte[]{}, 170)).append(finds).append(StringDecoder.decode(new byte[]{}, 26)).append(pluginPkg).toString());
            if (finds) {
                // This can be empty even when finds is true, if currentAbi matches none of the
                // cases in selectEntriesForAbi. The else branch below only logs that.
                List<ZipEntry> extractLibs = selectEntriesForAbi(libs);
                if (extractLibs != null && !extractLibs.isEmpty()) {
                    // The destination folder is created only when at least one entry will be
                    // written into it.
                    if (!dest.exists()) {
                        dest.mkdirs();
                    }
                    for (ZipEntry libFile : extractLibs) {
                        extractEntry(zipFile2, libFile, dest);
                    }
                } else {
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 192), Decoder.decode(new byte[]{}, 78) + String.valueOf(pluginPkg));
                }
            }
        } finally {
            // The archive is closed on every exit, including when an extraction gives up and
            // throws its IOException.
            if (zipFile2 != null) {
                zipFile2.close();
            }
        }
    }

    /**
     * Finds the installed APK path through the package manager and groups its library entries by
     * ABI. With no library folders it returns the first device ABI. Otherwise it returns the first
     * device ABI, in device order, that has a folder; for example, device list [A, B] with only a
     * B folder gives B. If nothing matches or anything throws, it falls back to the first entry of
     * Build.SUPPORTED_ABIS, or to Build.CPU_ABI.
     */
    private static String detectAbi(JSONObject json) {
        try {
            String path = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir;
            ZipFile zipFile = new ZipFile(new File(path));
            Map<String, List<ZipEntry>> abiEntries = collectAbiEntries(zipFile);
            // Only the ABI names are needed, so the key set is copied before the archive is
            // closed.
            Set<String> libsAbiSet = new HashSet<>(abiEntries.keySet());
            try {
                // A failure to close is only logged, so selection still goes on with the names
                // already collected.
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(Decoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 45));
            }
            // When hasSupportedAbis is false, the two legacy Build fields stand in as a two-item
            // list, primary first.
            String[] hostAbis = DeviceUtils.hasSupportedAbis() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            if (libsAbiSet.isEmpty()) {
                ZeusLogger.w(Decoder.decode(new byte[]{}, 53), new StringBuilder(StringDecoder.decode(new byte[]{}, 164)).append(hostAbis[0]).toString());
                putJsonSafely(json, StringDecoder.decode(new byte[]{}, 145), hostAbis[0]);
                return hostAbis[0];
            }
            // The order of hostAbis sets the priority, so the device's preferred ABI wins over
            // later ones the APK also carries.
            for (String abiHost : hostAbis) {
                if (libsAbiSet.contains(abiHost)) {
                    ZeusLogger.w(Decoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 238) + String.valueOf(abiHost));
                    putJsonSafely(json, StringDecoder.decode(new byte[]{}, 16), abiHost);
                    return abiHost;
                }
            }
        } catch (Throwable e) {
            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 114), e);
            putJsonSafely(json, Decoder.decode(new byte[]{}, 241), Decoder.decode(new byte[]{}, 147));
        }
        if (DeviceUtils.hasSupportedAbis()) {
            putJsonSafely(json, StringDecoder.decode(new byte[]{}, 20), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putJsonSafely(json, Decoder.decode(new byte[]{}, 203), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    /**
     * Copies each library named in the plugin's mSharedHostSos from the host's native library
     * directories into dest. nativeLibraryDir is split on the path separator, and a name is
     * removed from the working copy once copied, so the first directory that holds it wins. Names
     * found in no directory are skipped silently, and an empty nativeLibraryDir copies nothing.
     * pluginPkg must resolve to a plugin, because its list is read without a check.
     */
    private static void copySharedHostSos(String pluginPkg, File dest) throws IOException {
        Plugin plugin = Zeus.getPlugin(pluginPkg);
        if (plugin.mSharedHostSos.size() == 0) {
            return;
        }
        // The outer loop walks the plugin's own list while removals happen on this copy, so the
        // list being iterated never changes.
        ArrayList<String> sharedHostSos = new ArrayList<>(plugin.mSharedHostSos);
        ApplicationInfo application = Zeus.getAppApplication().getApplicationInfo();
        String path = application.nativeLibraryDir;
        if (!TextUtils.isEmpty(path)) {
            String[] pathList = path.split(File.pathSeparator);
            for (String fileName : plugin.mSharedHostSos) {
                for (String nativeDir : pathList) {
                    File soFile = new File(nativeDir, fileName);
                    if (sharedHostSos.contains(fileName) && soFile.exists()) {
                        FileUtils.copyFile(soFile.getAbsolutePath(), new File(dest, fileName).getAbsolutePath());
                        ZeusLogger.i(Decoder.decode(new byte[]{}, 218), new StringBuilder(StringDecoder.decode(new byte[]{}, 63)).append(soFile.getAbsolutePath()).toString());
                        sharedHostSos.remove(fileName);
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as one non-directory entry name matches the pattern, and false if none
     * matches or the archive cannot be opened. An IOException is reported and returns false, while
     * any other Throwable is rethrown. The archive is closed on every path.
     */
    public static boolean hasMatchingEntry(File pluginFile) {
        ZipFile zipFile = null;
        boolean found = false;
        try {
            zipFile = new ZipFile(pluginFile);
            Enumeration<?> entries = zipFile.entries();
            Pattern libSoPattern = Pattern.compile(Decoder.decode(new byte[]{}, 58));
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory() && libSoPattern.matcher(entry.getName()).matches()) {
                    found = true;
                    break;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 221), Decoder.decode(new byte[]{}, 103), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    ZeusLogger.w(Decoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 169));
                }
            }
            return false;
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(Decoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 7));
                }
            }
            throw th;
        }
        if (found) {
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(Decoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 126));
            }
            return true;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            ZeusLogger.w(Decoder.decode(new byte[]{}, 45), Decoder.decode(new byte[]{}, 103));
        }
        return false;
    }

    /**
     * Keeps entries that are not directories, do not contain one marker string, start with a fixed
     * prefix and match the pattern. Each entry is filed under its parent folder name, the
     * second-to-last path segment; for a name split into [a, b, c] the key is b. Only folder names
     * that are keys of abiBitness are kept. The lists are LinkedLists filled in the archive's
     * enumeration order.
     */
    private static Map<String, List<ZipEntry>> collectAbiEntries(ZipFile zipFile) {
        Map<String, List<ZipEntry>> libs = new HashMap<>();
        Enumeration<?> entries = zipFile.entries();
        Pattern libSoPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 39));
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            if (!entry.isDirectory() && !entry.getName().contains(StringDecoder.decode(new byte[]{}, 201)) && entry.getName().startsWith(Decoder.decode(new byte[]{}, 225)) && libSoPattern.matcher(entry.getName()).matches()) {
                // Zip entry names use forward slashes, which matches File.separator on Android, so
                // the split yields the path segments.
                String[] nameArr = entry.getName().split(File.separator);
                if (nameArr != null && nameArr.length >= 2) {
                    String mabi = nameArr[nameArr.length - 2];
                    if (abiBitness.containsKey(mabi)) {
                        if (libs.get(mabi) == null) {
                            libs.put(mabi, new LinkedList());
                        }
                        libs.get(mabi).add(entry);
                    }
                }
            }
        }
        ZeusLogger.i(Decoder.decode(new byte[]{}, 140), new StringBuilder(StringDecoder.decode(new byte[]{}, 40)).append(zipFile.getName()).append(StringDecoder.decode(new byte[]{}, 124)).append(libs.toString()).toString());
        return libs;
    }

    /**
     * Returns null for a null or empty map. Otherwise it maps currentAbi to a case index by hash
     * and then equals, and gathers entries from one or two ABI folders for that case. An ABI that
     * matches no case leaves the index at 65535, so the second switch adds nothing and an empty
     * list is returned.
     */
    private static List<ZipEntry> selectEntriesForAbi(Map<String, List<ZipEntry>> libsAbiMap) {
        if (libsAbiMap == null || libsAbiMap.isEmpty()) {
            return null;
        }
        List<ZipEntry> res = new LinkedList<>();
        Set<String> libNameSet = new HashSet<>();
        // 65535 is the "no case matched" value. Neither switch assigns it to a case.
        char c = 65535;
        switch (currentAbi.hashCode()) {
            case -1073971299:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 171))) {
                    c = 5;
                    break;
                }
                break;
            case -806050265:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 86))) {
                    c = 3;
                    break;
                }
                break;
            case -738963905:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 129))) {
                    c = 2;
                    break;
                }
                break;
            case 117110:
                if (currentAbi.equals(Decoder.decode(new byte[]{}, 242))) {
                    c = 4;
                    break;
                }
                break;
            case 3351711:
                if (currentAbi.equals(Decoder.decode(new byte[]{}, 133))) {
                    c = 6;
                    break;
                }
                break;
            case 145444210:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 214))) {
                    c = 1;
                    break;
                }
                break;
            case 1431565292:
                if (currentAbi.equals(Decoder.decode(new byte[]{}, 9))) {
                    c = 0;
                    break;
                }
                break;
        }
        // Cases 1 and 2 read two folders, and the first one read takes precedence by file name.
        // For example, if the first folder has libA and libB and the second has libB and libC, the
        // result is libA and libB from the first plus libC from the second.
        switch (c) {
            case 0:
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 183), res, libNameSet);
                break;
            case 1:
                addUniqueEntries(libsAbiMap, StringDecoder.decode(new byte[]{}, 197), res, libNameSet);
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 26), res, libNameSet);
                break;
            case 2:
                addUniqueEntries(libsAbiMap, StringDecoder.decode(new byte[]{}, 189), res, libNameSet);
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 98), res, libNameSet);
                break;
            case 3:
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 201), res, libNameSet);
                break;
            case 4:
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 46), res, libNameSet);
                break;
            case 5:
                addUniqueEntries(libsAbiMap, StringDecoder.decode(new byte[]{}, 189), res, libNameSet);
                break;
            case 6:
                addUniqueEntries(libsAbiMap, Decoder.decode(new byte[]{}, 199), res, libNameSet);
                break;
        }
        return res;
    }

    /**
     * Adds the entries of one ABI folder, skipping any whose bare file name, the text after the
     * last separator, is already in libNameSet. An absent or empty folder adds nothing. Names are
     * deduplicated because extractEntry writes every entry into the same flat folder, where the
     * same name would overwrite.
     */
    private static void addUniqueEntries(Map<String, List<ZipEntry>> zipEntries, String Abi, List<ZipEntry> res, Set<String> libNameSet) {
        List<ZipEntry> abiEntries = zipEntries.get(Abi);
        if (abiEntries != null && abiEntries.size() != 0) {
            for (ZipEntry entry : abiEntries) {
                String name = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
                if (!libNameSet.contains(name)) {
                    res.add(entry);
                    libNameSet.add(name);
                }
            }
        }
    }

    /**
     * Entries whose names contain one marker string are skipped without writing anything. Every
     * other entry is written under its bare file name directly in dest, so folder structure inside
     * the archive is dropped.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, File dest) throws IOException {
        boolean extractSuc = false;
        String name = entry.getName();
        if (name.contains(StringDecoder.decode(new byte[]{}, 53))) {
            return;
        }
        File destFile = new File(dest, name.substring(name.lastIndexOf(File.separator) + 1));
        int i = 0;
        // Retries the extraction up to three times before giving up.
        do {
            // Any existing file, including a partial one left by a failed attempt, is deleted
            // before each try, so each attempt starts from an empty target.
            if (destFile.exists()) {
                destFile.delete();
            }
            try {
                ZeusLogger.i(Decoder.decode(new byte[]{121, 113, 47, 89, 112, 111, 72, 87, 113, 110, 73, 109, 75, 51, 87, 65, 108, 54, 50, 117, 86, 55, 66, 69, 103, 119, 61, 61, 10}, 242), new StringBuilder(Decoder.decode(new byte[]{118, 116, 43, 112, 122, 98, 80, 111, 116, 110, 81, 50, 69, 107, 87, 119, 105, 75, 101, 51, 65, 79, 77, 85, 120, 116, 112, 66, 79, 74, 65, 54, 97, 113, 117, 88, 107, 109, 105, 122, 88, 86, 73, 104, 102, 109, 97, 121, 83, 117, 70, 100, 56, 113, 66, 70, 67, 103, 61, 61, 10}, 158)).append(entry).append(Decoder.decode(new byte[]{88, 110, 52, 73, 90, 66, 53, 72, 77, 79, 43, 99, 110, 43, 115, 98, 80, 120, 66, 80, 10}, 169)).append(destFile).toString());
                InputStream inputStream = zipFile.getInputStream(entry);
                FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                FileDeleter.copyStream(inputStream, fileOutputStream);
                extractSuc = true;
            } catch (IOException e) {
                // i counts failed attempts. A failure is retried while i is below 3; the failure
                // seen once i has reached 3 is rethrown to the caller, and any success leaves the
                // loop.
                if (i >= 3) {
                    throw e;
                }
                i++;
            }
        } while (!extractSuc);
    }

    /**
     * Usually returns the value cached at class load. Otherwise it runs selection again and caches
     * the new result.
     */
    public static String getAbi() {
        if (currentAbi != null) {
            return currentAbi;
        }
        currentAbi = selectAbi();
        return currentAbi;
    }

    /**
     * Returns null when hasSupportedAbis is false, when the reflected field is null, when the
     * process bitness is known and differs from the map's bitness for that ABI, or when an
     * exception is thrown. For example, a field value mapped to 32 in a 64-bit process gives null,
     * and selectAbi then falls back to detectAbi. If the bitness stays 0, the field value is
     * accepted without a check.
     */
    private static String probeAbi(JSONObject json) {
        if (!DeviceUtils.hasSupportedAbis()) {
            return null;
        }
        try {
            String abi = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), StringDecoder.decode(new byte[]{}, 156));
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 228), Decoder.decode(new byte[]{}, 72) + String.valueOf(abi));
            putJsonSafely(json, Decoder.decode(new byte[]{99, 65, 74, 112, 67, 87, 65, 115, 82, 54, 47, 47, 53, 112, 86, 117, 84, 119, 61, 61, 10}, 32), abi);
            if (abi == null) {
                return null;
            }
            int bitness = 0;
            if (DeviceUtils.canCheckProcessBitness()) {
                try {
                    // If this throws, the inner catch leaves bitness at 0, so the unchecked return
                    // path further down applies.
                    bitness = android.os.Process.is64Bit() ? 64 : 32;
                    ZeusLogger.w(Decoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 117) + String.valueOf(bitness));
                } catch (Exception e) {
                    ZeusLogger.w(Decoder.decode(new byte[]{120, 75, 72, 87, 113, 73, 47, 67, 118, 48, 115, 98, 70, 107, 113, 48, 107, 76, 56, 61, 10}, 111), StringDecoder.decode(new byte[]{}, 210) + String.valueOf(bitness));
                }
            } else {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 213), Decoder.decode(new byte[]{97, 65, 108, 47, 71, 50, 85, 43, 89, 75, 76, 103, 120, 74, 78, 109, 88, 110, 70, 104, 49, 106, 47, 74, 68, 81, 50, 51, 54, 88, 84, 69, 107, 70, 86, 108, 102, 98, 82, 106, 49, 90, 87, 53, 113, 90, 116, 85, 115, 122, 54, 74, 73, 88, 75, 106, 118, 112, 77, 43, 53, 75, 73, 65, 53, 107, 47, 89, 111, 90, 49, 109, 53, 65, 61, 61, 10}, 171));
            }
            putJsonSafely(json, Decoder.decode(new byte[]{}, 194), String.valueOf(bitness));
            if (bitness != 0) {
                // An ABI that is not a key of abiBitness makes this unboxing throw, and the outer
                // catch turns that into null.
                if (abiBitness.get(abi).intValue() == bitness) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 229), Decoder.decode(new byte[]{83, 67, 108, 102, 79, 48, 85, 101, 81, 73, 76, 65, 53, 76, 78, 71, 102, 108, 70, 66, 57, 104, 47, 112, 76, 83, 50, 88, 121, 86, 84, 107, 115, 72, 86, 70, 88, 90, 82, 68, 57, 98, 87, 72, 109, 47, 107, 51, 57, 51, 98, 88, 101, 66, 110, 110, 47, 73, 103, 61, 10}, 123).concat(abi));
                    return abi;
                }
                return null;
            }
            ZeusLogger.w(Decoder.decode(new byte[]{73, 69, 85, 121, 84, 71, 115, 109, 87, 54, 47, 47, 56, 113, 53, 81, 100, 70, 115, 61, 10}, 197), Decoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 82, 111, 84, 71, 52, 114, 86, 65, 101, 70, 100, 72, 56, 66, 110, 118, 75, 121, 117, 82, 122, 49, 76, 105, 116, 110, 78, 68, 87, 53, 74, 70, 56, 55, 79, 67, 110, 118, 119, 121, 56, 110, 80, 83, 102, 82, 122, 105, 43, 89, 48, 61, 10}, 88).concat(abi));
            return abi;
        } catch (Exception e) {
            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 145), Decoder.decode(new byte[]{}, 228), e);
            putJsonSafely(json, StringDecoder.decode(new byte[]{}, 80), Decoder.decode(new byte[]{}, 60));
        }
        return null;
    }

    /**
     * Returns the compatibility flag paired with the ABI grouping, which callers can pass on to
     * extractPluginLibs as libs. An archive with no library folders counts as compatible (true);
     * otherwise the flag is containsAbi for the current ABI. An IOException gives FALSE with the
     * map as it stood, and other throwables are rethrown. The archive is closed on every path.
     */
    public static OffsetData<Boolean, Map<String, List<ZipEntry>>> scanPluginZip(File file) {
        boolean res;
        ZipFile pluginZip = null;
        Map<String, List<ZipEntry>> map = new HashMap<>();
        OffsetData<Boolean, Map<String, List<ZipEntry>>> offsetData;
        try {
            pluginZip = new ZipFile(file);
            // The grouping is copied into a map created earlier, so the failure path below can
            // still return a non-null map.
            map.putAll(collectAbiEntries(pluginZip));
            if (map.isEmpty()) {
                ZeusLogger.i(Decoder.decode(new byte[]{}, 22), Decoder.decode(new byte[]{}, 47) + String.valueOf(file));
                res = true;
            } else {
                res = containsAbi(map, currentAbi);
                if (res) {
                    ZeusLogger.i(Decoder.decode(new byte[]{105, 79, 50, 97, 53, 77, 79, 79, 56, 119, 100, 88, 87, 103, 98, 52, 51, 80, 77, 61, 10}, 185), new StringBuilder(StringDecoder.decode(new byte[]{}, 146)).append(res).append(Decoder.decode(new byte[]{}, 137)).append(file).toString());
                } else {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{116, 17, 102, 24, 63, 114, 15, -5, -85, -90, -6, 4, 32, 15}, 71), new StringBuilder(StringDecoder.decode(new byte[]{100, 5, 115, 23, 105, 50, 108, -82, -20, -56, -97, 106, 82, 125, 109, -38, 51, -40, 42, 35, -98, -17, 116, -39, -72, 76, 117, 73, -96, 118, -41, -112, -40, -121, -74, 127, -74, 58, -127, 122, 1}, 141)).append(res).append(StringDecoder.decode(new byte[]{}, 37)).append(file).toString());
                }
            }
            offsetData = new OffsetData<>(Boolean.valueOf(res), map);
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 72), Decoder.decode(new byte[]{}, 223), e);
            if (pluginZip != null) {
                try {
                    pluginZip.close();
                } catch (IOException e2) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 38));
                }
            }
            return new OffsetData<>(Boolean.FALSE, map);
        } catch (Throwable th) {
            if (pluginZip != null) {
                try {
                    pluginZip.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 129), Decoder.decode(new byte[]{}, 238));
                }
            }
            throw th;
        }
        try {
            pluginZip.close();
        } catch (IOException e) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 31));
        }
        return offsetData;
    }

    /**
     * For most ABI names this is a plain key test. When abi equals either of two particular
     * values, a folder under either of two other names also counts as a match, so related ABIs can
     * be treated as compatible.
     */
    private static boolean containsAbi(Map<String, List<ZipEntry>> libs, String abi) {
        if (!TextUtils.equals(abi, Decoder.decode(new byte[]{}, 159)) && !TextUtils.equals(abi, StringDecoder.decode(new byte[]{}, 241))) {
            return libs.containsKey(abi);
        }
        if (libs.containsKey(Decoder.decode(new byte[]{}, 121)) || libs.containsKey(Decoder.decode(new byte[]{}, 31))) {
            return true;
        }
        return false;
    }

    /**
     * Writes one diagnostic entry. A JSONException is reported and swallowed, so recording can
     * never interrupt ABI selection.
     */
    private static void putJsonSafely(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
