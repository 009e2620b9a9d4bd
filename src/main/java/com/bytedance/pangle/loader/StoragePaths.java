/*
 * Builds directory paths under the app's files directory and creates them on demand. A base
 * directory is set lazily, and most getters pass a list of segments to resolvePath. resolvePath
 * appends each non-empty segment to the base and creates the result through toDirPath. The plugin
 * and download directories are cached in their own fields, and the external directory is looked up
 * fresh on each call. Several getters ignore their name and number arguments and return the base
 * directory itself. The methods that add a last child with new File return that child's path
 * without creating it.
 */
package com.bytedance.pangle.loader;

import ad.text.format.StringBuilderDecoder.TextHelper;

import ad.text.strings.StringDecoder.StringDecoder.Decoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.shared.strings.codec.StringDecoder;
import com.bytedance.pangle.DirNames;
import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.install.InstallUtils;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.File;
import java.io.FileFilter;

public class StoragePaths {
    /**
     * Each of these is set on first use and never reset, so later changes to the app or
     * configuration do not move them.
     */
    private static File baseDir;
    private static File downloadDir;
    private static File pluginDir;

    /**
     * Builds the base path, then the name between separators. The builder and i then go to
     * TextHelper, whose resulting path is checked with TextHelper.fileExists.
     */
    public static boolean hasFile(@NonNull String name, int i) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBasePath());
        String separator = File.separator;
        TextHelper.appendThreeStrings(builder, separator, name, separator);
        return TextHelper.fileExists(TextHelper.appendBytesIntReturn(new byte[]{}, 186, builder, i));
    }

    private static void initBaseDir() {
        if (baseDir == null) {
            // The directory sits in the app files dir, named from a decoded prefix plus
            // DirNames.baseDirSuffix, and toDirPath creates it on the first call.
            baseDir = new File(Zeus.getAppApplication().getFilesDir(), new StringBuilder(StringDecoder.decode(new byte[]{}, 255)).append(DirNames.baseDirSuffix).toString());
            toDirPath(baseDir);
        }
    }

    public static String getNativeLibDir(String name, int i) {
        // On supported devices the path is base/name/<decoded>i/… with the system property as the
        // last segment, and an empty property is skipped. On other devices it is the base
        // directory. For example, i=3 gives a second segment ending in "3".
        if (DeviceUtils.isSupported()) {
            return resolvePath(name, StringDecoder.decode(new byte[]{}, 135).concat(String.valueOf(i)), StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 136), InstallUtils.getSystemProperty());
        }
        return resolvePath();
    }

    public static File[] listPluginFiles(String name, int i) {
        String path = resolvePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Lists the base directory whatever name and i are, keeping only regular files whose names
        // end with the decoded suffix. listFiles itself returns null when the directory cannot be
        // read.
        return new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().endsWith(StringDecoder.decode(new byte[]{}, 3));
            }
        });
    }

    public static String getPluginDir() {
        Context appApplication = Zeus.getAppApplication();
        if (pluginDir == null) {
            pluginDir = new File(appApplication.getFilesDir(), new StringBuilder(StringDecoder.decode(new byte[]{}, 195)).append(DirNames.pluginDirSuffix).toString());
        }
        // toDirPath runs on every call, so a deleted plugin directory is created again.
        return toDirPath(pluginDir);
    }

    public static String getDexDir(String name, int i) {
        return new File(resolvePath(), Decoder.decode(new byte[]{}, 27)).getPath();
    }

    public static String getExternalDir() {
        Context appApplication = Zeus.getAppApplication();
        try {
            // Returns null unless the external storage state equals the decoded value. Exceptions
            // are reported and also give null.
            if (!Decoder.decode(new byte[]{}, 30).equals(Environment.getExternalStorageState())) {
                return null;
            }
            File externalFilesDir = appApplication.getExternalFilesDir(new StringBuilder(Decoder.decode(new byte[]{}, 99)).append(DirNames.downloadDirSuffix).toString());
            if (externalFilesDir != null) {
                return toDirPath(externalFilesDir);
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static String getDownloadDir2() {
        Context appApplication = Zeus.getAppApplication();
        if (downloadDir == null) {
            // A download dir set in GlobalParam wins over the default under files. The choice is
            // cached the first time, so later configuration changes are ignored.
            File configuredDir = GlobalParam.getInstance().getDownloadDir();
            if (configuredDir == null) {
                configuredDir = new File(appApplication.getFilesDir(), new StringBuilder(StringDecoder.decode(new byte[]{}, 141)).append(DirNames.downloadDirSuffix).toString());
            }
            downloadDir = configuredDir;
        }
        return toDirPath(downloadDir);
    }

    public static String getVersionedPath(String name, int i) {
        String path = resolvePath(name, StringDecoder.decode(new byte[]{}, 243).concat(String.valueOf(i)), Decoder.decode(new byte[]{}, 128), Decoder.decode(new byte[]{}, 140));
        return new File(path).getPath();
    }

    public static String getRootPath(String name, int i) {
        return resolvePath();
    }

    public static String toDirPath(File file) {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getFilesPath(String name, int i) {
        return new File(resolvePath()).getPath();
    }

    public static String getDexOptDir(String name, int i) {
        // resolvePath creates the directories up to the last decoded segment, and the final child
        // is only named, not created.
        String path = resolvePath(name, StringDecoder.decode(new byte[]{}, 58) + i, StringDecoder.decode(new byte[]{}, 254), Decoder.decode(new byte[]{}, 51));
        return new File(path, Decoder.decode(new byte[]{}, 119)).getPath();
    }

    // Appends every non-empty part to the base dir and makes sure the result exists.
    private static String resolvePath(String... parts) {
        initBaseDir();
        File file = baseDir;
        if (parts != null && parts.length > 0) {
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    file = new File(file, part);
                }
            }
        }
        return toDirPath(file);
    }

    public static String getPluginPath(String name, int i) {
        if (DeviceUtils.isSupported()) {
            // Same shape as getNativeLibDir with different decoded segments: versioned folders on
            // supported devices, otherwise the base directory.
            return resolvePath(name, StringDecoder.decode(new byte[]{}, 73) + i, Decoder.decode(new byte[]{}, 139), Decoder.decode(new byte[]{}, 116), InstallUtils.getSystemProperty());
        }
        return resolvePath();
    }

    public static String getExternalRootPath(String name, int i) {
        return resolvePath();
    }

    public static String getDownloadSubDir(String name, int i) {
        return new File(resolvePath(), Decoder.decode(new byte[]{}, 110)).getPath();
    }

    public static String getBasePath() {
        initBaseDir();
        // initBaseDir guarantees baseDir is non-null here and that the directory was created.
        return baseDir.getPath();
    }

    // Builds the path without creating the directories.
    public static String getPathFor(String name, int i) {
        initBaseDir();
        File file = baseDir;
        // For example, name "x" and i=2 give base/x/<decoded>2, and an empty name gives
        // base/<decoded>2.
        String[] parts = {name, Decoder.decode(new byte[]{}, 206) + i};
        for (int index = 0; index < 2; index++) {
            String part = parts[index];
            if (!TextUtils.isEmpty(part)) {
                file = new File(file, part);
            }
        }
        if (file != null) {
            return file.getPath();
        }
        return null;
    }

    public static String getRootPathFor(String name) {
        return resolvePath();
    }

    public static String getChildPath(String name, int i, String child) {
        // Only the base directory is created, and the child path is just joined to it.
        return new File(resolvePath(), child).getPath();
    }
}
