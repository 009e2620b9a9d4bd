/*
 * Installs one plugin version by running the external command on its downloaded file, writing to a
 * temporary path inside the plugin directory, and then renaming the output into place. optimize
 * derives the download path, a temporary path (plugin dir, separator, decoded prefix,
 * normalizeName result) and the final path (plugin dir, separator, toPlainName result). Renaming
 * and the existence check run only after the command reports success. The result is whether the
 * final file exists and passes ElfFile.open.
 */
package com.bytedance.pangle.install;

import ad.text.codec.strings.impl.TextDecoder;
import ad.text.format.TextHelper;

import android.os.Build;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.loader.StoragePaths;

import java.io.File;

public class PluginInstaller implements DexOptimizer.CacheFilter {
    @Override
    public boolean optimize(String plugin, int version) {
        String downloadPath = StoragePaths.getDownloadSubDir(plugin, version);
        ZeusLogger.d(StringDecoder.decode(new byte[]{}, 100),
                StringDecoder.decode(new byte[]{}, 233).concat(String.valueOf(downloadPath)));
        String pluginDir = StoragePaths.getPluginPath(plugin, version);
        StringBuilder builder = TextHelper.newBuilderFrom(pluginDir);
        String separator = File.separator;
        String tmpPath = builder.append(separator)
                .append(TextDecoder.decode(new byte[]{}, 8)).append(InstallUtils.normalizeName(downloadPath)).toString();
        String dstPath = TextHelper.newBuilderWith(pluginDir, separator).append(InstallUtils.toPlainName(downloadPath)).toString();
        // If the command fails, nothing is renamed and false is returned.
        if (installPlugin(downloadPath, tmpPath)) {
            renameFiles(tmpPath, dstPath);
            // Only dstPath is checked; the companion file moved in renameFiles is not.
            boolean accept = InstallUtils.allExist(new String[]{dstPath});
            ZeusLogger.i(TextDecoder.decode(new byte[]{}, 26),
                    TextDecoder.decode(new byte[]{}, 52).concat(String.valueOf(accept)));
            return accept;
        }
        return false;
    }

    /**
     * 构建参数并执行命令, 出错时返回false
     */
    private static boolean installPlugin(@NonNull String plugin, @NonNull String odex) {
        // Any exception, for instance while building arguments, becomes false instead of
        // propagating.
        try {
            String[] args = InstallUtils.buildArgs(plugin, odex, InstallUtils.MODE_SECOND);
            return ProcessRunner.execCommand(args);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 将临时文件重命名为目标文件, 并处理对应的附属文件
     */
    private void renameFiles(String from, String to) {
        String oldPath = from;
        String newPath = to;

        File oldFile = new File(from);
        if (oldFile.exists()) {
            // The result of renameTo is ignored; a failed rename shows up only in the later
            // allExist check.
            oldFile.renameTo(new File(newPath));
        }
        String oatSuffix = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? StringDecoder.decode(new byte[]{}, 110)
                : TextDecoder.decode(new byte[]{}, 43);
        // The companion path comes from replacing the SDK-dependent suffix text in both paths with
        // decoded replacements; where that text does not occur, replace leaves the path as it was.
        oldFile = new File(oldPath.replace(oatSuffix, TextDecoder.decode(new byte[]{}, 210)));
        if (oldFile.exists()) {
            oldFile.renameTo(new File(newPath.replace(oatSuffix, StringDecoder.decode(new byte[]{}, 115))));
        }
    }
}
