/*
 * Loads a plugin's dex code into a class loader. It runs the parent file check, creates a dex
 * directory beside the plugin file, and gets the dex files from it or extracts them from the
 * plugin. It then checks them against the checksums in the plugin info and injects the directory
 * into a class loader. The dexDir field is set during load and is what injection reads, so the
 * directory step must come first. Every failure is wrapped in a LoadError with a numeric code.
 */
package com.kwad.library.solder.lib;

import strings.runtime.secondary.decoder.impl.BuilderDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.decoding.strings.runtime.StringDecoder;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.dex.DexExtractor;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileChecksum;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends FilePluginLoader {
    public DexPluginLoader(String str) {
        super(str);
    }

    // Checks each extracted file against the expected checksums of the plugin info.
    private void verifyFiles(Set<File> set) throws PluginError.LoadError {
        PluginInfo pluginInfo = this.pluginInfo;
        // The check is skipped when there is no plugin info, when the hash map is empty, or when
        // the set is null.
        if (pluginInfo != null && pluginInfo.fileHashes.size() > 0 && set != null) {
            for (Map.Entry<String, String> entry : this.pluginInfo.fileHashes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries whose expected checksum is empty are ignored, so only named files that
                // carry a value are enforced.
                if (!TextUtils.isEmpty(value)) {
                    boolean found = false;
                    for (File file : set) {
                        String checksum = FileChecksum.checksum(file);
                        // Files are matched to entries by bare file name only, so a file called
                        // classes.dex matches the key classes.dex whatever its directory.
                        if (!file.getName().equals(key)) {
                            continue;
                        }
                        found = true;
                        if (!TextUtils.equals(checksum, value)) {
                            // All extracted files are removed before throwing, because
                            // extractDexFiles reuses whatever the dex directory holds; without
                            // this a bad file would be picked up again on the next load.
                            deleteFiles(set);
                            StringBuilder builder = new StringBuilder();
                            builder.append(file.getName());
                            BuilderDecoder.appendWithValue(new byte[]{}, 25, builder, checksum);
                            String message = BuilderDecoder.buildWithValue(new byte[]{}, 20, builder, value);
                            Exception e = new Exception(message);
                            throw new PluginError.LoadError(e, 4008);
                        }
                        break;
                    }
                    // An expected name with no matching file fails with 4001 and, unlike a
                    // mismatch, leaves the extracted files in place.
                    if (!found) {
                        StringBuilder builder = BuilderDecoder.builderOf(key);
                        String message = BuilderDecoder.buildWithSuffix(new byte[]{}, 56, builder);
                        Exception e = new Exception(message);
                        throw new PluginError.LoadError(e, 4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        new StringBuilder(strings.runtime.primary.decoder.impl.PrimaryDecoder.decode(new byte[]{}, 215))
                .append(getId());
        File file = new File(str);
        File dexDirectory;
        try {
            // Both the local and the dexDir field are set here, and inject reads the field later.
            dexDirectory = this.dexDir = createDexDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> extractDexFiles;
        try {
            extractDexFiles = extractDexFiles(context, file, dexDirectory);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(extractDexFiles);
        } catch (PluginError.LoadError e) {
            // A failed verification also deletes the plugin file at str, so a later load cannot
            // use the same source again.
            FileUtils.delete(file);
            throw e;
        }
        PluginInfo pluginInfo = this.pluginInfo;
        ClassLoader classLoader;
        // Falls back to this class's own loader when there is no plugin info or it carries no
        // class loader.
        if (pluginInfo == null || (classLoader = pluginInfo.classLoader) == null) {
            classLoader = getClass().getClassLoader();
        }
        // Locking on the single Runtime instance makes injections that lock the same object wait
        // for each other within the process.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInjector.inject(classLoader, this.dexDir);
            } catch (Throwable e) {
                // Any Throwable from injection, errors included, becomes a LoadError with 4004,
                // the same code used for extraction failures.
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    // Reuses already extracted files if present, otherwise extracts the dex entries of the plugin.
    private Set<File> extractDexFiles(Context context, File file, File dexDirectory) throws IOException {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 103))
                .append(dexDirectory);
        HashSet<File> hashSet = new HashSet<>();
        // If the directory already has any entry, those files are returned as they are, without
        // extraction; verification then runs against them.
        if (dexDirectory.exists()) {
            String[] list = dexDirectory.list();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    String name = list[i];
                    // Each listed name becomes a file under the dex directory's absolute path.
                    hashSet.add(new File(BuilderDecoder.buildJoined(new StringBuilder().append(dexDirectory.getAbsolutePath()),
                            File.separator, name)));
                }
                return hashSet;
            }
        }
        // The temporary directory is a sibling of the dex directory, named by the environment, and
        // is removed once extraction finishes.
        File tempDir = new File(dexDirectory.getParentFile(), environment.getTempDirName());
        FileUtils.mkdirs(tempDir);
        for (String entryName : DexExtractor.listDexEntries(file, tempDir)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(entryName);
            File extracted = DexExtractor.extractDexEntry(tempDir, entryName, dexDirectory);
            // Entries that yield no file are left out of the set, so verifyFiles can later report
            // them missing.
            if (extracted != null) {
                hashSet.add(extracted);
            }
        }
        FileUtils.delete(tempDir);
        return hashSet;
    }

    private File createDexDir(File file) throws IOException {
        // The dex directory sits next to the plugin file; a plugin at /a/p.apk gives /a/ plus the
        // environment's dex directory name.
        File dexDirectory = new File(file.getParentFile(), environment.getDexDirName());
        FileUtils.mkdirs(dexDirectory);
        return dexDirectory;
    }
}
