/*
 * Manages the plugin files an app keeps in its private storage: it reads and writes small text
 * files, copies and moves files, deletes old directories and builds the paths of the plugin files.
 * The directory names come from ProcessNameHelper, so each process can get its own directory.
 * checkAndUpdateVersion compares the stored SDK version with the current one. Only when they
 * differ does it write the new version and call cleanupLegacyDirs to empty the old directories.
 * moveFile tries a rename first and falls back to copyStreamToFile, which closes the source
 * stream.
 */
package com.qq.e.comm.managers.plugin;

import obfuscated.strings.runtime.codec.decode.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.encoded.strings.support.ByteStringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PluginFileManager {

    /**
     * Both names are computed once, when the class is loaded, and appendProcessSuffix reads
     * ProcessNameHelper.processName at that moment. If the process name is set later, these names
     * keep no suffix.
     */
    public static String pluginDirName = ProcessNameHelper.appendProcessSuffix(ByteStringDecoder.decode(new byte[]{}, 231));
    public static String legacyDirName = ProcessNameHelper.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 185));

    /**
     * Read the contents of a file as String
     *
     * @param file The file to read
     * @return The file contents, or null if the file does not exist.
     * @throws IOException
     */
    public static String readTextFile(File file) throws IOException {

        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new
                    FileInputStream(file), ByteStringDecoder.decode(new byte[]{}, 58)));
            StringBuilder sb = new StringBuilder();
            String tmp = null;
            // readLine drops line terminators, so "a\nb" comes back as "ab". This suits the
            // single-line version values this class stores.
            while ((tmp = reader.readLine()) != null) {
                sb.append(tmp);
            }
            return sb.toString();
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Write a file with String content
     *
     * @param string String to write into file
     * @param file   File instance
     * @throws IOException
     */
    public static void writeTextFile(String string, File file) throws IOException {
        if (file == null) {
            // Without a file there is nowhere to write, so this fails early rather than with a
            // NullPointerException further down.
            throw new IOException(StringDecoder.decode(new byte[]{}, 252));
        }
        File parent = file.getParentFile();
        if (parent != null) {
            if (!parent.exists()) {
                // The result of mkdirs is ignored here. If the directory cannot be made, the
                // FileOutputStream below throws instead.
                parent.mkdirs();
            }
        }
        OutputStreamWriter osw = null;
        try {
            // The file is truncated and overwritten, not appended to.
            osw = new OutputStreamWriter(new
                    FileOutputStream(file), StringDecoder.decode(new byte[]{}, 113));
            osw.write(string);
        } finally {
            closeQuietly(osw);
        }
    }

    /**
     * Copy data from input stream to output file, the input stream will be
     * closed after data read.
     *
     * @return true if copy success, false if the parent directory could not be created
     * @throws Throwable if reading or writing fails
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) throws Throwable {

        // On this early return the stream is not closed. Every later path closes it in the finally
        // block.
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream outputStream = null;

        try {
            File outDir = file.getParentFile();
            if (outDir != null && !outDir.exists()) {
                boolean success = outDir.mkdirs();
                if (!success) {
                    GDTLogger.e(StringDecoder.decode(new byte[]{}, 242) + outDir.getAbsolutePath());
                    return false;
                }
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024 * 16];
            int read = 0;
            // read returns -1 at end of stream, which ends the loop. Each chunk is at most 16 KiB.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable t) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 161), t);
            // The failure is rethrown after logging, so callers such as moveFile see it as a
            // failed copy.
            throw t;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * Safely close a Closeable instance without throwing exception
     *
     * @param closeable the Closeable instance
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignored closeable close failed
            }
        }
    }

    public static void checkAndUpdateVersion(Context context) {
        try {

            File versionFile = new File(context.getDir(pluginDirName, Context.MODE_PRIVATE),
                    ByteStringDecoder.decode(new byte[]{}, 150));
            String sdkVersion = SDKStatus.getSDKVersion();
            String lastSDKVersion = readTextFile(versionFile);
            // On first run the version file is missing and readTextFile gives null, which never
            // equals a real version, so the write and cleanup below run.
            if (TextUtils.equals(lastSDKVersion, sdkVersion)) {
                return;
            }
            // The new version is written before cleanup. If this write throws, cleanup is skipped
            // and the check runs again on the next call.
            writeTextFile(sdkVersion, versionFile);
            cleanupLegacyDirs(context);
        } catch (Throwable t) {
            GDTLogger.w(t.getMessage(), t);
        }
    }

    public static void cleanupLegacyDirs(Context context) {
        try {
            File pluginDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
            // If this file exists in the plugin directory, all cleanup is skipped.
            if (new File(pluginDir, StringDecoder.decode(new byte[]{}, 230)).exists()) {
                return;
            }
            File legacySDKRootDir = context.getDir(legacyDirName, Context.MODE_PRIVATE);
            // Passing false empties the directory but keeps the directory itself, which getDir has
            // just created anyway.
            deleteRecursively(legacySDKRootDir, false);
            File oldPluginDir = new File(pluginDir, ByteStringDecoder.decode(new byte[]{}, 53));
            deleteRecursively(oldPluginDir, false);
        } catch (Throwable t) {
            GDTLogger.w(t.getMessage(), t);
        }
    }

    public static void deleteRecursively(File file, boolean selfDelete) {
        // A plain file passed in is left alone; only directory contents are removed.
        if (file == null || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first and then deleted, because File.delete cannot
                // remove a directory that still has entries. Failed deletions are ignored.
                deleteRecursively(child, true);
            } else {
                child.delete();
            }
        }
        if (selfDelete) {
            file.delete();
        }
    }

    public static File getPluginFile(Context context) {
        // getDir creates the plugin directory if needed, so only the file inside may be missing.
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE),
                ByteStringDecoder.decode(new byte[]{}, 252));
    }

    public static File getSecondaryFile(Context context) {
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE),
                ByteStringDecoder.decode(new byte[]{}, 77));
    }

    public static boolean moveFile(File src, File dst, Context context, boolean readonly) {
        if (src == null || dst == null || !src.exists()) {
            return false;
        }
        // A rename can fail, for example across filesystems. In that case the data is copied and
        // src stays in place.
        boolean renamed = src.renameTo(dst);
        if (!renamed) {
            try {
                boolean copied = copyStreamToFile(new FileInputStream(src), dst);
                // The file is made read-only only after a successful copy; any exception from the
                // copy yields false.
                return readonly ? (copied && makeReadOnlyIfNeeded(dst, context)) : copied;
            } catch (Throwable t) {
                return false;
            }
        } else {
            return readonly ? makeReadOnlyIfNeeded(dst, context) : true;
        }
    }

    public static boolean makeReadOnlyIfNeeded(File file, Context context) {
        // On Android 14 or later, for apps that target it, files loaded as code must be read-only.
        // In every other case this returns true and leaves the file as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (context != null && context.getApplicationInfo() != null
                    && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return file.setReadOnly();
            }
        }
        return true;
    }

}
