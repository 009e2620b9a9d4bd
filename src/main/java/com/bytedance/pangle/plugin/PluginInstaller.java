/*
 * Installs plugin packages into versioned storage directories, finds the newest usable version,
 * prunes older ones and loads an installed plugin's dex files into another plugin's class loader.
 * installPlugin copies a plugin's files and config into the directory for its storage name and
 * version, then records that version as installed in PluginSettings. getLatestVersion later counts
 * only versions that are both recorded there and still have plugin files on disk. loadPlugin reads
 * back the config that installPlugin wrote, through readPluginConfig, which needs the decode
 * callback registered with PluginManager2. PluginSettings is the shared state: it maps package
 * names to storage names and tracks installed versions, and removeOldVersions clears that flag for
 * deleted entries whose names match a decoded pattern.
 */
package com.bytedance.pangle.plugin;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.PluginManager2;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginDecodeCallback;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.event.CallbackDispatcher;
import com.bytedance.pangle.loader.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.ConfigurablePlugin;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginDexInjector;
import com.bytedance.pangle.plugin.PluginMonitor;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.PluginSettings;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.obfuscator.runtime.strings.StringDecoder;

import obfuscator.runtime.strings.alt.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginInstaller {
    /**
     * Drops exactly one final character when the string ends with a decoded suffix; null or
     * non-matching input comes back unchanged. loadPlugin uses it to trim the end of the joined
     * dex path.
     */
    private static String stripTrailingChar(String str) {
        return (str != null && str.endsWith(StringDecoder.decode(new byte[]{}, 155))) ? str.substring(0, str.length() - 1) : str;
    }

    /**
     * Returns the highest version for the storage name that PluginSettings marks as installed and
     * that still has plugin files, or -1 if the name is empty, has no root path, or no candidate
     * qualifies. For example, directories parsed as 3, 5 and 7, with 7 not marked installed and 5
     * holding files, give 5.
     */
    public static int getLatestVersion(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        String rootPathFor = StoragePaths.getRootPathFor(str);
        if (rootPathFor == null) {
            return -1;
        }
        File[] listFiles = new File(rootPathFor).listFiles(new VersionDirFilter());
        if (listFiles == null || listFiles.length <= 0) {
            return -1;
        }
        int latestVersion = -1;
        for (File file : listFiles) {
            // The version is the second token of the directory name split on a decoded separator;
            // only values above the current best go on to the settings and file checks, so the
            // loop keeps a running maximum.
            int parseInt = Integer.parseInt(file.getName().split(StringDecoder.decode(new byte[]{}, 91))[1]);
            if (parseInt > latestVersion && PluginSettings.getInstance().isVersionInstalled(str, parseInt)) {
                File[] listPluginFiles = StoragePaths.listPluginFiles(str, parseInt);
                if (listPluginFiles != null && listPluginFiles.length > 0) {
                    latestVersion = parseInt;
                }
            }
        }
        return latestVersion;
    }

    // Accepts the per-version directories of a plugin.
    static class VersionDirFilter implements FileFilter {

        @Override
        public boolean accept(File file) {
            return file != null && file.getName().matches(TextDecoder.decode(new byte[]{}, 162));
        }
    }

    /**
     * Deletes every entry under the storage root except the one named by a decoded prefix plus the
     * kept version, so only that version's entry survives. listFiles is called only for the
     * filter's side effects, and its result is discarded. An empty name or a missing root path
     * makes this a no-op.
     */
    public static void removeOldVersions(String str, int version) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String rootPathFor = StoragePaths.getRootPathFor(str);
        if (TextUtils.isEmpty(rootPathFor)) {
            return;
        }
        new File(rootPathFor).listFiles(new StaleVersionFilter(str, TextDecoder.decode(new byte[]{}, 41).concat(String.valueOf(version))));
    }

    // Deletes every entry except the kept one while listing; accepts nothing.
    static class StaleVersionFilter implements FileFilter {
        /**
         * Name of the entry to spare; it is compared against File.getName, so it is a bare name,
         * not a path.
         */
        final String keepName;
        /**
         * Storage name given as the first argument, used as the settings key when a deleted
         * version is marked uninstalled.
         */
        final String packageName;

        StaleVersionFilter(String str, String str2) {
            this.packageName = str;
            this.keepName = str2;
        }

        @Override
        public boolean accept(File file) {
            if (file != null && !this.keepName.equals(file.getName())) {
                FileDeleter.delete(file.getAbsolutePath());
                // Deletion happens before this check; the check only decides whether
                // PluginSettings also forgets the version taken from the name's second token.
                if (file.getName().matches(TextDecoder.decode(new byte[]{}, 234))) {
                    PluginSettings.getInstance().setVersionInstalled(this.packageName, Integer.parseInt(file.getName().split(StringDecoder.decode(new byte[]{}, 220))[1]), false);
                }
            }
            // Returning false keeps every entry out of the listing, so the caller gets an empty
            // array.
            return false;
        }
    }

    /**
     * Reads the config file as text, passes it through the decode callback registered with
     * PluginManager2, and builds a PluginInfo from the resulting JSON together with the given
     * plugin files. Returns null when the file is null, the list is null or empty, no callback is
     * set, or the callback yields an empty string. It also returns null when reading or parsing
     * throws; such errors are logged, not rethrown, so only closing the streams can raise the
     * declared IOException.
     */
    public static PluginInfo readPluginConfig(File file, List<File> files) throws IOException, JSONException {
        if (file != null && files != null && files.size() > 0) {
            FileInputStream inputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                StringBuilder content = new StringBuilder();
                inputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined without their line breaks, so the callback sees the whole
                    // file as one line.
                    content.append(line);
                }
                ZeusPluginDecodeCallback decodeCallback = PluginManager2.getInstance().getDecodeCallback();
                if (decodeCallback != null) {
                    String decoded = decodeCallback.decode(content.toString());
                    if (!TextUtils.isEmpty(decoded)) {
                        JSONObject jsonObject = new JSONObject(decoded);
                        ZeusLogger.i(StringDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 12));
                        return PluginInfo.fromJson(jsonObject, file, files);
                    }
                    ZeusLogger.w(TextDecoder.decode(new byte[]{}, 74), TextDecoder.decode(new byte[]{}, 135));
                } else {
                    ZeusLogger.w(TextDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 151));
                }
            } catch (Throwable e) {
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 141) + e);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        }
        return null;
    }

    // Attaches the dex files of the latest installed version to the class loader of the host plugin named in its config.
    public static boolean loadPlugin(Plugin plugin, StringBuilder builder) {
        // Every failed check appends a decoded reason to the builder and returns false, so the
        // builder carries diagnostics back to the caller. Any Throwable is caught at the end and
        // appended the same way.
        try {
            if (plugin == null) {
                builder.append(StringDecoder.decode(new byte[]{}, 119));
                return false;
            }
            if (!plugin.isInstalled()) {
                builder.append(TextDecoder.decode(new byte[]{}, 241));
                return false;
            }
            if (!(plugin instanceof ConfigurablePlugin)) {
                builder.append(StringDecoder.decode(new byte[]{}, 157));
                return false;
            }
            // The storage name recorded at install time locates the files. Without one, the
            // package name is used, which matches installPlugin storing plugins that have no
            // download URL under their package name.
            String storageName = PluginSettings.getInstance().getStorageName(plugin.mPkgName);
            if (TextUtils.isEmpty(storageName)) {
                storageName = plugin.mPkgName;
            }
            int latestVersion = getLatestVersion(storageName);
            if (latestVersion == -1) {
                builder.append(StringDecoder.decode(new byte[]{}, 44));
                return false;
            }
            File[] pluginFiles = StoragePaths.listPluginFiles(storageName, latestVersion);
            if (pluginFiles == null || pluginFiles.length == 0) {
                builder.append(TextDecoder.decode(new byte[]{}, 175));
                return false;
            }
            // The path from getDexDir is read as the config file; installPlugin copies the config
            // to this same path.
            String configPath = StoragePaths.getDexDir(storageName, latestVersion);
            if (TextUtils.isEmpty(configPath)) {
                builder.append(StringDecoder.decode(new byte[]{}, 207));
                return false;
            }
            File configFile = new File(configPath);
            if (!configFile.exists() || !configFile.isFile()) {
                builder.append(StringDecoder.decode(new byte[]{}, 35));
                return false;
            }
            PluginInfo pluginInfo = readPluginConfig(configFile, Arrays.asList(pluginFiles));
            ((ConfigurablePlugin) plugin).setPluginInfo(pluginInfo);
            // The plugin receives the PluginInfo before this null check, so a failed read leaves
            // it set to null.
            if (pluginInfo == null) {
                builder.append(StringDecoder.decode(new byte[]{}, 204));
                return false;
            }
            if (!pluginInfo.isValid()) {
                builder.append(TextDecoder.decode(new byte[]{}, 141));
                return false;
            }
            StringBuilder dexPathBuilder = new StringBuilder();
            // Only regular files go into the dex path, each followed by a decoded separator;
            // stripTrailingChar then trims the end of the string.
            for (File pluginFile : pluginFiles) {
                if (pluginFile.isFile()) {
                    dexPathBuilder.append(pluginFile.getAbsolutePath());
                    dexPathBuilder.append(StringDecoder.decode(new byte[]{}, 211));
                }
            }
            String dexPath = stripTrailingChar(dexPathBuilder.toString());
            if (TextUtils.isEmpty(dexPath)) {
                builder.append(TextDecoder.decode(new byte[]{}, 113));
                return false;
            }
            // The host is named by the config that PluginManager2 holds for this package, not by
            // the plugin's own config file.
            Map<String, JSONObject> pluginConfigs = PluginManager2.getInstance().getPluginConfigs();
            if (pluginConfigs == null || pluginConfigs.size() == 0) {
                builder.append(TextDecoder.decode(new byte[]{}, 150));
                return false;
            }
            JSONObject pluginConfig = pluginConfigs.get(plugin.mPkgName);
            if (pluginConfig == null || !pluginConfig.has(StringDecoder.decode(new byte[]{}, 217))) {
                builder.append(StringDecoder.decode(new byte[]{}, 167));
                return false;
            }
            String hostPackageName = pluginConfig.optString(StringDecoder.decode(new byte[]{}, 223));
            if (TextUtils.isEmpty(hostPackageName)) {
                builder.append(StringDecoder.decode(new byte[]{}, 76));
                return false;
            }
            Plugin hostPlugin = Zeus.getPlugin(hostPackageName);
            if (hostPlugin == null) {
                builder.append(TextDecoder.decode(new byte[]{}, 235));
                builder.append(hostPackageName);
                return false;
            }
            // When injection is supported, the dex files go straight into the host's class loader
            // and the injector's result is returned. Otherwise a separate PluginClassLoader is
            // built over the dex path and handed to the host loader as a one-element list.
            if (DeviceUtils.isDexInjectionSupported()) {
                builder.append(StringDecoder.decode(new byte[]{}, 52).concat(String.valueOf(dexPath)));
                return PluginDexInjector.inject(hostPlugin.mClassLoader, dexPath);
            }
            // The fallback needs the host loader to attach the new loader to.
            if (hostPlugin.mClassLoader == null) {
                builder.append(TextDecoder.decode(new byte[]{}, 39));
                return false;
            }
            ArrayList<ClassLoader> classLoaders = new ArrayList<>(1);
            classLoaders.add(new PluginClassLoader(dexPath, null, null, null));
            builder.append(TextDecoder.decode(new byte[]{}, 17));
            builder.append(dexPath);
            hostPlugin.mClassLoader.setOtherPluginClassLoader(classLoaders);
            return true;
        } catch (Throwable e) {
            builder.append(StringDecoder.decode(new byte[]{}, 142));
            builder.append(e);
            return false;
        }
    }

    /**
     * Copies a parsed plugin into storage for its version and records it in PluginSettings.
     * startTime must come from SystemClock.elapsedRealtime, because the durations reported to
     * PluginMonitor subtract it from that clock. Returns true when the files are in place, either
     * already or after copying. Returns false on a missing file list, an equal or older version, a
     * failed post-copy check, or an exception.
     */
    public static boolean installPlugin(PluginInfo pluginInfo, long startTime) {
        List<File> list;
        File file;
        if (pluginInfo != null) {
            list = pluginInfo.getFiles();
            file = pluginInfo.getFile();
        } else {
            list = null;
            file = null;
        }
        if (file == null || list == null || list.size() <= 0) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 10), TextDecoder.decode(new byte[]{}, 203));
            return false;
        }
        int versionCode = pluginInfo.getVersionCode();
        String packageName = pluginInfo.getPackageName();
        // State 11 is posted once the file list is valid, and state 12 only after a verified copy.
        ZeusPluginStateListener.postStateChange(packageName, 11);
        PluginMonitor.reportEvent(CallbackDispatcher.name136, CallbackDispatcher.ErrorCodes.ERROR_20000, packageName, versionCode, -1L, null);
        ZeusLogger.i(StringDecoder.decode(new byte[]{}, 130), new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(packageName).append(StringDecoder.decode(new byte[]{}, 174)).append(versionCode).toString());
        String currentStorageName = PluginSettings.getInstance().getStorageName(packageName);
        // A version not newer than the latest installed under the current storage name is
        // rejected. For example, installing 4 while 4 or 5 is installed fails, while 6 proceeds.
        // When no storage name is recorded, the check is skipped.
        if (!TextUtils.isEmpty(currentStorageName) && getLatestVersion(currentStorageName) >= versionCode) {
            String str = TextDecoder.decode(new byte[]{}, 104);
            PluginMonitor.reportEvent(CallbackDispatcher.name89, CallbackDispatcher.ErrorCodes.ERROR_22000, packageName, versionCode, -1L, str);
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 239), TextDecoder.decode(new byte[]{}, 189) + str);
            return false;
        } else {
            String storageName;
            // A non-empty download URL becomes the storage name, so each download gets its own
            // directory tree; otherwise the package name is used.
            if (TextUtils.isEmpty(pluginInfo.getDownloadUrl())) {
                storageName = packageName;
            } else {
                storageName = pluginInfo.getDownloadUrl();
            }
            // If files already exist for this name and version, success is reported without
            // copying and without touching PluginSettings.
            if (StoragePaths.hasFile(storageName, versionCode)) {
                PluginMonitor.reportEvent(CallbackDispatcher.name89, CallbackDispatcher.ErrorCodes.ERROR_21000, packageName, versionCode, SystemClock.elapsedRealtime() - startTime, StringDecoder.decode(new byte[]{}, 31));
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 100), new StringBuilder(StringDecoder.decode(new byte[]{}, 96)).append(packageName).append(TextDecoder.decode(new byte[]{}, 81)).append(versionCode).toString());
                return true;
            }
            try {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 244), new StringBuilder(TextDecoder.decode(new byte[]{}, 218)).append(packageName).append(TextDecoder.decode(new byte[]{}, 41)).append(versionCode).toString());
                for (File file2 : list) {
                    // Only list entries whose names end with a decoded suffix are copied, and each
                    // keeps its name under the version's child path.
                    if (file2.getName().endsWith(TextDecoder.decode(new byte[]{}, 78))) {
                        String childPath = StoragePaths.getChildPath(storageName, versionCode, file2.getName());
                        ZeusLogger.i(TextDecoder.decode(new byte[]{}, 177), new StringBuilder(StringDecoder.decode(new byte[]{}, 46)).append(file2.getName()).toString());
                        FileUtils.copyFile(file2.getAbsolutePath(), childPath);
                    }
                }
                // The config is copied to the getDexDir path, where loadPlugin later reads it.
                if (file.getName().endsWith(TextDecoder.decode(new byte[]{}, 197))) {
                    String configPath = StoragePaths.getDexDir(storageName, versionCode);
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 33), new StringBuilder(TextDecoder.decode(new byte[]{}, 124)).append(file.getName()).toString());
                    FileUtils.copyFile(file.getAbsolutePath(), configPath);
                }
                // hasFile is checked again after copying, so success depends on what is on disk
                // rather than on the copy calls finishing.
                if (StoragePaths.hasFile(storageName, versionCode)) {
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 145), new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(packageName).append(TextDecoder.decode(new byte[]{}, 189)).append(versionCode).toString());
                    ZeusPluginStateListener.postStateChange(packageName, 12);
                    PluginMonitor.reportEvent(CallbackDispatcher.name89, CallbackDispatcher.ErrorCodes.ERROR_21000, packageName, versionCode, SystemClock.elapsedRealtime() - startTime, TextDecoder.decode(new byte[]{}, 179));
                    // Marking the version installed is what makes getLatestVersion count it.
                    PluginSettings.getInstance().setVersionInstalled(storageName, versionCode, true);
                    // Only installs from a download URL switch the package's storage name, and the
                    // earlier one, possibly empty, is kept as the previous storage name.
                    if (!TextUtils.isEmpty(pluginInfo.getDownloadUrl())) {
                        PluginSettings.getInstance().setStorageName(packageName, storageName);
                        PluginSettings.getInstance().setPreviousStorageName(packageName, currentStorageName);
                    }
                    return true;
                }
                String str2 = StringDecoder.decode(new byte[]{}, 94);
                PluginMonitor.reportEvent(CallbackDispatcher.name89, CallbackDispatcher.ErrorCodes.ERROR_22000, packageName, versionCode, -1L, str2);
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 46) + str2);
                return false;
            } catch (Exception e) {
                PluginMonitor.reportEvent(CallbackDispatcher.name89, CallbackDispatcher.ErrorCodes.ERROR_22000, packageName, versionCode, -1L, StringDecoder.decode(new byte[]{}, 185) + e);
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 103));
                ErrorReporter.report(e);
                return false;
            }
        }
    }
}
