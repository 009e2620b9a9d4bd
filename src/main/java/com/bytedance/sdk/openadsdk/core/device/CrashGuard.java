/*
 * Handles uncaught exceptions. Each one is reported to CrashLogger, and when its stack trace
 * mentions the package of TTAdConstant it is also counted in a properties file inside an SDK cache
 * directory. recordCrash keeps a crash count and a window start time in that file. Once the count
 * reaches three within five minutes of the window start, it deletes the file and runs clearCaches,
 * which empties the splash, reward, template, resource and settings caches. The cache directory is
 * resolved in the constructor and again in recordCrash if it is still empty at that point.
 */
package com.bytedance.sdk.openadsdk.core.device;

import shield.runtime.strings.codec.impl.Decoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.cache.TemplateCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.preload.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader;
import com.bytedance.sdk.openadsdk.core.uv.CrashLogger;
import com.bytedance.sdk.openadsdk.core.settings2.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.settings3.AdSettingsCache;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.platform.RuntimeEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.function.Function;

public class CrashGuard {

    private String cacheDir;

    /**
     * Each instance works out its own cache directory, and no state is shared between instances.
     */
    private CrashGuard() {
        initCacheDir();
    }

    /**
     * Each step has its own try block, so a failure in one cache does not stop the others from
     * being cleared.
     */
    private void clearCaches() {
        try {
            SplashAdLoader.create().onRelease();
        } catch (Throwable th) {
        }
        try {
            RewardCacheManager.getInstance().clearCache();
        } catch (Throwable th2) {
        }
        try {
            DeviceInfoReporter.clearCaches();
        } catch (Throwable th3) {
        }
        try {
            TemplateCache.cleanExpiredCache();
            com.bytedance.sdk.openadsdk.core.ugeno.cache.ResourceCache.getInstance().deleteCache();
        } catch (Throwable th4) {
        }
        try {
            // Only when a bridge function is registered, this sends it action 7 with a Void result
            // type.
            Function<SparseArray<Object>, Object> method = AdSdkManager.getInstance().getBridgeFunction();
            if (method != null) {
                method.apply(ArgsBuilder.create().setAction(7).setResultType(Void.class).build());
            }
        } catch (Throwable th5) {
        }
        try {
            AdSettingsCache.getInstance().clear();
            com.bytedance.sdk.openadsdk.core.settings3.SdkSettings.getInstance().clearAll();
            AppConfigStore.getInstance().clearAll();
        } catch (Throwable th6) {
        }
    }

    /**
     * sdk 缓存目录的初始化
     */
    private void initCacheDir() {
        // With no application context, cacheDir stays null and recordCrash tries again later.
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        try {
            String mode = RuntimeEnv.getMode();
            // In one runtime mode a named plugin directory is used. If that mode does not apply or
            // the directory is null, a subdirectory of the plugin root is used instead. The result
            // of mkdirs is not checked, so the path is kept even if creation fails.
            if (Decoder.decode(new byte[]{}, 101).equals(mode)) {
                File file = PluginFileLocator.getDir(context, Decoder.decode(new byte[]{}, 118));
                if (file != null) {
                    file.mkdirs();
                    cacheDir = file.getPath();
                }
            }
            if (TextUtils.isEmpty(cacheDir)) {
                File file2 = PluginFileLocator.getRootDir(context);
                File file3 = new File(file2, StringDecoder.decode(new byte[]{}, 80));
                file3.mkdirs();
                cacheDir = file3.getPath();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns a new instance on every call.
     */
    public static CrashGuard getInstance() {
        return new CrashGuard();
    }

    /**
     * The full stack trace is printed to a string and searched for the package name. Every
     * exception is reported, but only package-related ones are counted. If reportCrash throws
     * after the search, basePkg keeps its value and counting still happens.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean basePkg = false;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            String crashLog = sw.toString();
            if(crashLog!=null) {
                basePkg = crashLog.contains(TTAdConstant.class.getPackage().getName());
            }
            CrashLogger.getInstance().reportCrash(thread,ex);
        } catch (Throwable th) {
        }
        if (basePkg){
            recordCrash(thread, ex);
        }
    }

    // Counts crashes within a five minute window; the third one clears the sdk caches.
    private void recordCrash(Thread thread, Throwable ex) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Retried here because the instance may have been built before a context was
            // available.
            if (TextUtils.isEmpty(cacheDir)) {
                initCacheDir();
            }
            if (TextUtils.isEmpty(cacheDir)) {
                return;
            }
            File file = new File(cacheDir, Decoder.decode(new byte[]{}, 98));
            // A file that is missing, is a directory or cannot be read takes the else branch. For
            // a directory, opening the output stream throws and the error is only logged.
            if (file.exists() && file.isFile() && file.canRead()) {
                Properties properties = new Properties();
                fis = new FileInputStream(file);
                boolean resetTime = false;
                boolean clear = false;
                properties.load(fis);
                String countStr = properties.getProperty(StringDecoder.decode(new byte[]{}, 109), Decoder.decode(new byte[]{}, 195));
                String timeStr = properties.getProperty(StringDecoder.decode(new byte[]{}, 123), Decoder.decode(new byte[]{}, 47));
                // A non-numeric stored value throws here and is handled by the outer catch, which
                // leaves the file unchanged.
                int count = Integer.valueOf(countStr).intValue();
                long time = Long.valueOf(timeStr).longValue();

                // 300000 ms is five minutes. The window start is rewritten only on reset, so the
                // window is measured from its first crash and does not slide. Example: count 1 at
                // time T, a crash at T+2min stores 2, a crash at T+4min reaches 3 and clears. A
                // crash at T+6min instead resets the count to 1.
                if (System.currentTimeMillis() - time < 300000) {
                    count++;
                } else {
                    count = 1;
                    resetTime = true;
                }
                if (count >= 3) {
                    clear = true;
                    // The count is zeroed, but the file is deleted anyway, so the next crash
                    // recreates it through the else branch.
                    count = 0;
                }
                LogUtils.info(Decoder.decode(new byte[]{}, 57), new StringBuilder(Decoder.decode(new byte[]{}, 17)).append(count).append(Decoder.decode(new byte[]{}, 83)).append(clear).append(StringDecoder.decode(new byte[]{}, 1)).append(resetTime).toString() );
                if (clear) {
                    try {
                        file.delete();
                    } catch (Throwable e) {
                    }
                } else {
                    properties.setProperty(Decoder.decode(new byte[]{}, 166), String.valueOf(count));
                    if (resetTime) {
                        properties.setProperty(Decoder.decode(new byte[]{}, 41), String.valueOf(System.currentTimeMillis()));
                    }
                    fos = new FileOutputStream(file);
                    properties.store(fos, StringDecoder.decode(new byte[]{}, 182));
                }
                if (clear) {
                    clearCaches();
                }
            } else {
                // First recorded crash, or no readable file: write the starting count and the
                // current time.
                Properties properties2 = new Properties();
                properties2.setProperty(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 12));
                properties2.setProperty(StringDecoder.decode(new byte[]{}, 236), String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(file);
                properties2.store(fos, StringDecoder.decode(new byte[]{}, 148));
                LogUtils.info(Decoder.decode(new byte[]{}, 140), Decoder.decode(new byte[]{}, 33));
            }
        } catch (Throwable th2) {
            LogUtils.error(Decoder.decode(new byte[]{}, 249), Decoder.decode(new byte[]{}, 249), th2);
        } finally {
            // Both streams are closed whether or not the body threw.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e2) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e4) {
                }
            }
        }
    }
}
