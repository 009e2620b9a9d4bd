package ad.util.log;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Reads a text file of the app's assets. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether the app's assets hold this file. */
    public static boolean assetExists(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The asset's text, or null when there is no such asset. */
    public static String readAssetText(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
