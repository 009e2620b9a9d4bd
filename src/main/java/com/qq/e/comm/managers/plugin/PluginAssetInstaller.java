/*
 * Installs the bundled plugin from the app's assets into destFile and records a
 * version-and-signature line in infoFile. It hands directory cleanup, text writing, plain copying
 * and permission changes to PluginFileManager. Any failure is logged and rethrown, and a false
 * result from the copy or permission step becomes an exception once the streams are closed.
 */
package com.qq.e.comm.managers.plugin;

import textcodec.runtime.decode.core.stringdecoder.Decoder;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.strings.codec.decode.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 将 assets 中内置的插件文件安装到可写目录。
 */
public class PluginAssetInstaller {

    /**
     * 拷贝 assets 中的插件文件 → destFile，并写 info 到 infoFile。
     *
     * <p>若 {@link CustomPkgConstants#getAssetPluginXorKey()} 非空，前 64 字节原样拷贝，其余字节与该 key 做 XOR 后拷贝；
     * 否则直接拷贝。</p>
     *
     * @throws Throwable 拷贝失败
     */
    public static void installAssetPlugin(Context context, File destFile, File infoFile) throws Throwable {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        boolean shouldSign = false;

        try {
            String pluginDirName = PluginFileManager.pluginDirName;
            String[] bundleFiles = assetManager.list(StringDecoder.decode(new byte[]{}, 81));
            String pluginAssetName = StringDecoder.decode(new byte[]{}, 123);
            // A negative search result means the asset name is not in the listing. The error
            // message then lists every name found, or fallback text when the listing is empty, and
            // installation stops by throwing.
            if (Arrays.binarySearch(bundleFiles, pluginAssetName) < 0) {
                String joined;
                if (bundleFiles != null && bundleFiles.length > 0) {
                    joined = TextUtils.join(Decoder.decode(new byte[]{}, 91), bundleFiles);
                } else {
                    joined = Decoder.decode(new byte[]{}, 167);
                }
                String msg = Decoder.decode(new byte[]{}, 35) + joined;
                GDTLogger.e(msg);
                throw new Exception(msg);
            }

            String pluginAssetPath = StringDecoder.decode(new byte[]{}, 81) + File.separator + pluginAssetName;

            // The info line is written before any plugin bytes, as the version, a separator, then
            // the signature; a null signature constant is stored as empty text.
            String signature = Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG;
            PluginFileManager.cleanupLegacyDirs(context);
            String version = SDKStatus.getBuildInPluginVersion();
            String ns = version + Decoder.decode(new byte[]{}, 126) + signature;
            PluginFileManager.writeTextFile(ns, infoFile);

            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                shouldSign = PluginFileManager.copyStreamToFile(assetManager.open(pluginAssetPath), destFile);
            } else {
                is = assetManager.open(pluginAssetPath);
                // destFile may have been left read-only by makeReadOnlyIfNeeded in an earlier
                // install, so write permission is restored before the output stream opens it.
                if (!destFile.canWrite()) {
                    destFile.setWritable(true);
                }
                fos = new FileOutputStream(destFile);
                byte[] key = CustomPkgConstants.getAssetPluginXorKey()
                        .getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 209)));
                byte[] buffer = new byte[1024];
                int len;
                int keyIdx = 0;
                // readedBytes counts across all chunks, so the 64-byte skip applies to the whole
                // file rather than to each buffer. keyIdx advances only on transformed bytes, so
                // byte 65 uses key[0], byte 66 uses key[1], and so on, wrapping by modulo.
                int readedBytes = 0;
                while ((len = is.read(buffer)) > 0) {
                    for (int i = 0; i < len; i++) {
                        readedBytes++;
                        if (readedBytes <= 64) {
                            continue;
                        }
                        buffer[i] = (byte) (buffer[i] ^ key[keyIdx % key.length]);
                        keyIdx++;
                    }
                    fos.write(buffer, 0, len);
                }
                // The XOR path has no copy result to check, so reaching the end of the stream
                // counts as a successful copy.
                shouldSign = true;
            }

            if (shouldSign) {
                shouldSign = PluginFileManager.makeReadOnlyIfNeeded(destFile, context);
            }
        } catch (Throwable t) {
            // The original Throwable is rethrown unchanged after logging, and the finally block
            // still closes both streams.
            GDTLogger.e(Decoder.decode(new byte[]{}, 190), t);
            throw t;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                    // 关闭失败时忽略，继续关闭其余资源
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // 同上
                }
            }
        }

        // Reached only when nothing was thrown; a false from the plain copy or from
        // makeReadOnlyIfNeeded is turned into a failure here.
        if (!shouldSign) {
            throw new Exception(Decoder.decode(new byte[]{}, 15));
        }
    }
}
