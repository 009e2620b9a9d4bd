/*
 * Resolves and creates the directory tree used for crash data. It picks a root directory from a
 * configured path or from the app's storage, and builds fixed crash, native and temporary
 * subfolders beneath it. init stores the context and the directory setting in static fields that
 * getRootDir reads on every call. init should therefore run before any getter if the stored values
 * are to apply.
 */
package com.kwad.sdk.crash.cache;

import runtime.support.strings.cipher.core.StringCipher;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.support.strings.decoder.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;

public final class CrashDir {
    private static Context appContext;
    private static String customDir;

    // Uses the configured directory if set, otherwise a folder under the app's data directory.
    public static File getRootDir() {
        File root = null;
        if (!TextUtils.isEmpty(customDir)) {
            root = new File(customDir);
        } else {
            // Looks for a context in this order: the one given to init, the service provider's
            // context, then the current application via reflection. A reflection failure is
            // swallowed, so root can stay null and null is returned.
            Context context = appContext;
            if (null == context) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getCurrentApplication();
                } catch (Throwable throwable) {
                }
            }
            if (null != context) {
                root = new File(getDataDir(context), StringDecoder.decode(new byte[]{}, 101));
            }
        }
        // mkdir creates only the final path segment and its result is not checked; a null root is
        // returned unchanged.
        if (root != null && !root.exists()) {
            root.mkdir();
        }
        return root;
    }

    /**
     * The subfolder itself is not created here; callers can pass the result to ensureDir before
     * writing.
     */
    public static File getCrashDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 197));
    }

    public static File getNativeDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 214));
    }

    public static File getTempDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 132));
    }

    private static File getDataDir(Context context) {
        File _dataDir = null;
        // API level 29 and above use app-specific external storage. Older levels use the context
        // data directory, with two path-built fallbacks tried in turn when it is null.
        if (Build.VERSION.SDK_INT >= 29) {
            _dataDir = new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            _dataDir = context.getDataDir();
            if (null == _dataDir) {
                _dataDir = new File(Environment.getDataDirectory().getPath() + StringCipher.decode(new byte[]{}, 0) + context.getPackageName());
                if (!_dataDir.exists()) {
                    _dataDir = new File(StringDecoder.decode(new byte[]{}, 130) + context.getPackageName());
                }
            }
        }
        return _dataDir;
    }

    public static void init(@NonNull Context context, @Nullable String dir) {
        appContext = context;
        customDir = dir;
        customDir = FileUtils.getString(context, StringDecoder.decode(new byte[]{}, 189));
    }

    /**
     * Gives true when the directory already exists or mkdirs creates it along with any missing
     * parents. Gives false for null or when creation fails.
     */
    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return true;
        }
        return dir.mkdirs();
    }
}
