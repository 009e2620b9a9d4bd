/*
 * Extracts numbered entries from a bundle zip into the per-package, per-version root directory
 * given by StoragePaths, and stores how many were extracted in a private SharedPreferences file.
 * extractSplits first clears the files in that directory, then copies the entries in index order.
 * Each entry goes through a temporary file that is made read-only and renamed onto its target,
 * with up to three attempts per entry. The count is written only after every entry found has been
 * copied. getSplitPaths reads a count through getPieceCount to decide how many paths to emit.
 */
package com.bytedance.pangle.install;

import ad.text.format.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.loader.StoragePaths;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileDeleter;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import textguard.runtime.decoder.text.codec.StringCodec;

// Extracts the numbered split entries of a bundle zip and records how many there are.
public class ZipSplitExtractor {

    /**
     * Plain File subclass with no extra state, used to type the extracted split targets.
     */
    public static class SplitFile extends File {

        public SplitFile(File parent, String name) {
            super(parent, name);
        }
    }

    /**
     * Builds the preference key from the package name, the version and decoded text, then returns
     * the stored count, or 0 when nothing is saved under that key.
     */
    private static int getPieceCount(String pkgName, int ver) {
        String pieceCountKey = TextHelper.concatDecoded(new byte[]{}, 224,
                TextHelper.newBuilder(TextHelper.appendDecodedWithInt(new byte[]{23}, 229, TextHelper.newBuilder(pkgName), ver)));
        return getSavedCount(pieceCountKey);
    }

    /**
     * Throws IOException when the bundle does not exist or pkgName is null. When any later step
     * fails, the stored count is left as it was.
     */
    public static void extractSplits(File bundleZip, String pkgName, int ver) throws IOException {
        if (!bundleZip.exists() || pkgName == null) {
            throw new IOException(StringCodec.decode(new byte[]{}, 41) + bundleZip.getAbsolutePath());
        }

        ZipFile bundle = null;
        try {
            bundle = new ZipFile(bundleZip);
            List<SplitFile> fileList = new ArrayList<>();
            int id = 1;

            String rootPath = StoragePaths.getRootPath(pkgName, ver);
            File rootDir = new File(rootPath);
            // Removes the direct children of the root directory before copying, so pieces from an
            // earlier extraction do not remain next to the new ones.
            deleteFiles(rootDir);

            String splitPrefix = StringCodec.decode(new byte[]{}, 81);

            while (true) {
                // Index 1 has no number in its entry name, and later indexes append their number,
                // e.g. id 2 gives prefix + "2" + suffix. The loop stops at the first missing
                // index, so with entries 1, 2 and 4 only the first two are extracted.
                ZipEntry splitEntry = bundle.getEntry(StringDecoder.decode(new byte[]{}, 164)
                        + (id == 1 ? "" : id)
                        + StringCodec.decode(new byte[]{}, 23));
                if (null == splitEntry) break;

                String splitName = splitPrefix + (id == 1 ? "" : id) + StringDecoder.decode(new byte[]{}, 45);
                SplitFile splitFile = new SplitFile(rootDir, splitName);

                // up to three attempts per split entry
                int retry = 0;
                boolean extracted = false;
                // Each pass counts as one attempt whether or not it succeeds. Failing twice and
                // then succeeding takes three passes and leaves extracted true, while three
                // failures leave it false.
                while (retry < 3 && !extracted) {
                    try {
                        copyEntry(bundle, splitEntry, splitFile, splitPrefix);
                        extracted = true;
                    } catch (IOException e) {
                        ZeusLogger.w(StringCodec.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 247) + splitFile.getAbsolutePath(), e);
                    }

                    retry++;
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 3),
                            StringDecoder.decode(new byte[]{}, 105) + (extracted ? StringDecoder.decode(new byte[]{}, 250) : StringDecoder.decode(new byte[]{}, 187))
                                    + StringCodec.decode(new byte[]{}, 129) + splitFile.getAbsolutePath()
                                    + StringCodec.decode(new byte[]{}, 134) + splitFile.length());

                    if (!extracted) {
                        // A failed attempt removes any partial target before the next try. If the
                        // file cannot be removed, only a warning is logged and the next attempt
                        // still runs.
                        splitFile.delete();
                        if (splitFile.exists()) {
                            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 228),
                                    StringCodec.decode(new byte[]{}, 169) + splitFile.getPath() + StringCodec.decode(new byte[]{}, 189));
                        }
                    }
                }

                // After three failed attempts the whole extraction stops, the failing index goes
                // into the message, and no count is saved.
                if (!extracted) {
                    throw new IOException(StringDecoder.decode(new byte[]{}, 75) + splitFile.getAbsolutePath() + StringCodec.decode(new byte[]{}, 226) +
                                    id + StringDecoder.decode(new byte[]{}, 129)
                    );
                }
                fileList.add(splitFile);
                id++;
            }
            saveSplitCount(pkgName, ver, bundleZip.getName(), fileList);
        } finally {
            FileDeleter.closeQuietly(bundle);
        }
    }


    /**
     * Returns the absolute paths of pieceCount files in the version's root directory, joined with
     * a decoded separator, and a count of 0 gives an empty string. Index 1 carries no number and
     * later indexes append theirs, as in extraction.
     */
    public static String getSplitPaths(String pkgName, int ver) {
        // generate split zip name
        final String splitPrefix = StringDecoder.decode(new byte[]{}, 57);
        StringBuilder pathBuilder = new StringBuilder();
        int pieceCount = getPieceCount(pkgName, ver);
        for (int i = 1; i <= pieceCount; i++) {
            String splitName;
            if (i == 1) {
                splitName = TextHelper.appendDecoded(new byte[]{}, 100, TextHelper.newBuilder(splitPrefix));
            } else {
                splitName = TextHelper.appendDecoded(new byte[]{}, 70, new StringBuilder().append(splitPrefix).append(i));
            }
            String rootPath = StoragePaths.getRootPath(pkgName, ver);
            File rootDir = new File(rootPath);
            SplitFile splitFile = new SplitFile(rootDir, splitName);
            pathBuilder.append(splitFile.getAbsolutePath()).append(StringDecoder.decode(new byte[]{}, 225));
        }
        // Drops the last character of the joined text, which was appended after the final path.
        // This step is skipped when nothing was appended.
        if (pathBuilder.length() != 0) {
            pathBuilder.delete(pathBuilder.length() - 1, pathBuilder.length());
        }
        return pathBuilder.toString();
    }

    /**
     * The temp file sits in the target's own directory, so the rename stays within that directory.
     * The target is replaced only after a complete copy has been made read-only. Creating the temp
     * file throws IOException when that directory is missing.
     */
    private static void copyEntry(ZipFile bundle, ZipEntry entry, SplitFile target, String zipName) throws IOException {
        InputStream input = bundle.getInputStream(entry);
        File parent = target.getParentFile();
        File temp = File.createTempFile(StringCodec.decode(new byte[]{}, 74).concat(String.valueOf(zipName)),
                StringDecoder.decode(new byte[]{}, 254), parent);
        try {
            BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(temp));
            try {
                byte[] buffer = new byte[1024 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } finally {
                output.flush();
                output.close();
            }
            // A failure to set read-only or to rename throws, so the caller's retry loop treats it
            // like a failed copy.
            if (!temp.setReadOnly()) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 26) +
                        temp.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 164) +
                        target.getAbsolutePath() + StringCodec.decode(new byte[]{}, 239));
            }
            if (!temp.renameTo(target)) {
                throw new IOException(StringCodec.decode(new byte[]{}, 245) +
                        temp.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 211) + target.getAbsolutePath() + StringDecoder.decode(new byte[]{}, 28));
            }
        } finally {
            closeQuietly(input);
            // After a successful rename the temp path no longer exists and this delete does
            // nothing. After a failure it removes the partial copy.
            temp.delete();
        }
    }

    /**
     * Logs an IOException from close as a warning instead of throwing, so a close error raised in
     * copyEntry's finally block cannot replace an exception from the copy.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            ZeusLogger.w(StringCodec.decode(new byte[]{}, 125), StringCodec.decode(new byte[]{}, 2), e);
        }
    }

    /**
     * Deletes only the immediate entries of cacheDir and logs each path and size first. A missing,
     * unlistable or empty directory returns at once, and a subdirectory that still has contents
     * fails to delete and is only logged.
     */
    private static void deleteFiles(File cacheDir) {
        if (!cacheDir.exists()) {
            return;
        }
        File[] files = cacheDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File file : files) {
            ZeusLogger.i(StringCodec.decode(new byte[]{}, 134),
                    StringDecoder.decode(new byte[]{}, 31) + file.getPath() + StringDecoder.decode(new byte[]{}, 53) + file.length());
            if (!file.delete()) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 3),
                        StringCodec.decode(new byte[]{}, 15) + file.getPath());
            }
        }
    }

    /**
     * commit writes synchronously, which the lint suppression allows, so the count is stored
     * before extractSplits returns. The value written is the number of extracted splits, e.g. 3
     * when indexes 1 to 3 exist.
     */
    @SuppressLint("ApplySharedPref")
    private static void saveSplitCount(String pkgName, int ver, String bundleZipName, List<SplitFile> splits) {
        SharedPreferences prefs;
        String pieceCountKey = TextHelper.appendDecodedWithInt(new byte[]{45}, 208, TextHelper.newBuilder(pkgName), ver);
        prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(TextHelper.appendDecoded(new byte[]{}, 115, TextHelper.newBuilder(pieceCountKey)), splits.size());
        editor.commit();
    }

    /**
     * Opens a preferences file in private mode under a decoded name; both the count write and
     * getSavedCount go through it.
     */
    private static SharedPreferences getPrefs() {
        return Zeus.getAppApplication().getSharedPreferences(StringCodec.decode(new byte[]{}, 24), Context.MODE_PRIVATE);
    }

    private static int getSavedCount(String pieceCountKey) {
        return getPrefs().getInt(pieceCountKey, 0);
    }
}
