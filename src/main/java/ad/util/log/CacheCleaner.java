/*
 * Deletes an app's stored files through clearAppData, the only public method. It runs five fixed
 * cleanups and then any paths the caller passes in: the internal cache, the external cache, two
 * directories built from decoded text around the package name, and the files directory. Each
 * cleanup ends in deleteRecursively, which walks depth first and logs every entry. It catches
 * exceptions entry by entry, so one failure does not stop the rest, and nothing reports success
 * back to the caller.
 */
package ad.util.log;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.app.text.codec.StringDecoder;

import java.io.File;

import ad.text.codec.Decoder;
import ad.text.format.TextHelper;

public class CacheCleaner {
    /**
     * The path is a decoded prefix, then the package name, then decoded bytes that TextHelper
     * appends.
     */
    private static void clearPrivateDataDir(Context ctx) {
        StringBuilder builder = new StringBuilder()
                .append(Decoder.decode(new byte[]{}, 177)).append(ctx.getPackageName());
        String appended = TextHelper.appendBytesToString(new byte[]{}, 213, builder);
        deleteRecursively(new File(appended));
    }

    private static void clearSdcardAppDir(Context ctx) {
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 27))
                .append(ctx.getPackageName());
        String full = TextHelper.appendBytesOnly(new byte[]{}, 14, builder);
        deleteRecursively(new File(full));
    }

    private static void clearExternalCache(Context ctx) {
        // getExternalCacheDir is called only when the storage state equals a decoded expected
        // state.
        if (Environment.getExternalStorageState().equals(Decoder.decode(new byte[]{}, 149))) {
            deleteRecursively(ctx.getExternalCacheDir());
        }
    }

    /**
     * Null, missing or plain-file arguments are ignored, so clearPath on a file path deletes
     * nothing. The directory itself is deleted last. File.delete fails on a non-empty directory,
     * so one undeleted child keeps all of its parent directories in place.
     */
    private static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String s = StringDecoder.decode(new byte[]{}, 20) + file.getPath();
            Log.i(StringDecoder.decode(new byte[]{}, 47), s);
            try {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    boolean deleted = file.delete();
                    Log.i(Decoder.decode(new byte[]{}, 251), Decoder.decode(new byte[]{}, 41) + deleted);
                }
            } catch (Exception err) {
                String msg = StringDecoder.decode(new byte[]{}, 185) + err.toString();
                Log.i(Decoder.decode(new byte[]{}, 107), msg);
            }
        }
        dir.delete();
    }

    private static void clearInternalCache(Context ctx) {
        deleteRecursively(ctx.getCacheDir());
    }

    /**
     * Files are only scheduled for deletion at VM exit, while dir.delete runs now, so this call
     * does not remove a directory that still holds them.
     */
    private static void deleteRecursivelyOnExit(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            Log.i(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 228) + file.getPath());
            try {
                if (file.isDirectory()) deleteRecursivelyOnExit(file);
                else file.deleteOnExit();
            } catch (Exception e) {
                Log.i(StringDecoder.decode(new byte[]{}, 62), Decoder.decode(new byte[]{}, 247) + e.toString());
            }
        }
        dir.delete();
    }

    private static void deleteDatabaseNamed(Context ctx, String dbName) {
        ctx.deleteDatabase(dbName);
    }

    private static void clearPath(String path) {
        deleteRecursively(new File(path));
    }

    /**
     * An explicit null array for paths throws NullPointerException, but only after the five fixed
     * cleanups have run.
     */
    public static void clearAppData(Context ctx, String... paths) {
        clearInternalCache(ctx);
        clearExternalCache(ctx);
        clearPrivateDataDir(ctx);
        clearSdcardAppDir(ctx);
        clearInternalFiles(ctx);
        for (String p : paths) clearPath(p);
    }

    private static void clearInternalFiles(Context ctx) {
        deleteRecursively(ctx.getFilesDir());
    }
}
