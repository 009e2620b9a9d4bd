/*
 * Manages plugin files under an app-private directory, where each plugin lives at
 * root/id/version/configured file name, plus files in the cache directory. installPlugin reuses an
 * existing destination file when force-install is off and its MD5 matches. Otherwise it requires
 * the source file, verifies its MD5, then renames it into place; if the rename fails it checks
 * free space and copies instead. checkFileMd5 is shared by install and verifyPlugin and deletes
 * any file whose digest mismatches. Failures surface as InstallError with numeric codes from 3001
 * to 3006.
 */
package com.kwad.library.solder.lib;

import ad.text.format.TextHelper;
import guard.text.decode.bytes.impl.ByteDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shield.text.codec.StringDecoder;
import com.kwad.library.solder.lib.core.LoadedPlugin;
import com.kwad.library.solder.lib.core.PluginRepository;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.utils.Md5Helper;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;
import java.io.IOException;

public final class PluginFileStore implements PluginRepository {

    private final PluginConfig config;
    private final File cacheDir;
    private final File pluginDir;
    private final Context mContext;

    public PluginFileStore(Context context, PluginConfig config) {
        mContext = context.getApplicationContext();
        this.config = config;
        // getDir with mode 0 opens, creating if needed, an app-private directory named by the
        // config; every plugin path is rooted here.
        pluginDir = mContext.getDir(config.getPluginDirName(), 0);
        cacheDir = mContext.getCacheDir();
    }

    /**
     * Yields root/id/version, for example root/a/1 for id "a" and version "1"; getPluginFilePath
     * adds the file name below this directory.
     */
    private String getPluginVersionDirPath(String id, String version) {
        String pluginDirPath = getPluginDirPath();
        String fileSep = File.separator;
        return pluginDirPath + fileSep + id + fileSep + version;
    }

    @Nullable
    private String getDestFilePath(LoadedPlugin plugin) {
        return getPluginFilePath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String filePath) {
        FileUtils.delete(filePath);
    }

    /**
     * Order matters: a missing file fails first, an empty expected MD5 then passes without reading
     * the file, and only otherwise is the digest computed. A mismatch deletes the file, so later
     * checks see it as missing.
     */
    private boolean checkFileMd5(String filePath, String md5, boolean delete) {
        if (!FileUtils.isFileExist(filePath)) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        String realMd5 = Md5Utils.getFileMd5(filePath);
        if (!TextUtils.equals(md5, realMd5)) {
            StringBuilder sb2 = new StringBuilder(ByteDecoder.decode(new byte[]{}, 159))
                    .append(md5);
            TextHelper.appendBytesString(new byte[]{}, 250, sb2, filePath);
            delete(filePath);
            return false;
        }
        return true;
    }

    private String getPluginDirPath() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public final void removePlugin(String id, String version) {
        // Targets the whole version directory rather than only the plugin file; an absent
        // directory is a no-op.
        String pluginDir = getPluginVersionDirPath(id, version);
        File file = new File(pluginDir);
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFile(file);
    }

    @Override
    public final String getPluginFilePath(String id, String version) {
        // For id "p" and version "2" this gives root/p/2/ followed by the configured plugin file
        // name, the same layout that removePlugin deletes by directory.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getPluginDirPath());
        String fileSep = File.separator;
        TextHelper.appendFourStrings(sb2, fileSep, id, fileSep, version);
        sb2.append(fileSep).append(config.getPluginFileName());
        return sb2.toString();
    }

    @Override
    public final String installPlugin(LoadedPlugin plugin) throws PluginError.InstallError {
        //获取新插件需要的destfile文件
        String pluginFilePath = getDestFilePath(plugin);
        // An empty destination path aborts with code 3006 before any file is touched.
        if (TextUtils.isEmpty(pluginFilePath)) {
            String msg = StringDecoder.decode(
                    new byte[]{}, 111);
            throw new PluginError.InstallError(msg, 3006);
        }

        String destLog = StringDecoder.decode(
                new byte[]{}, 96);
        StringBuilder sb2 = new StringBuilder(destLog);
        sb2.append(plugin.getId())
                .append(StringDecoder.decode(new byte[]{}, 119))
                .append(pluginFilePath);

        //如果已安装且destfile的md5校验通过，直接返回
        File destFile = new File(pluginFilePath);
        // With force-install on, an existing file is never reused. A mismatching existing file is
        // deleted by checkFileMd5, and installation continues.
        if (destFile.exists() && !config.isForceInstall()
                && checkFileMd5(destFile.getAbsolutePath(), plugin.getMd5(), true)) {
            return pluginFilePath;
        }
        //执行到这里，说明需要安装这个插件

        String srcFilePath = plugin.getSourcePath();
        String srcLog = ByteDecoder.decode(new byte[]{}, 81);
        sb2 = new StringBuilder(srcLog);
        sb2.append(plugin.getId())
                .append(ByteDecoder.decode(new byte[]{}, 202))
                .append(srcFilePath);

        File sourceFile = new File(srcFilePath);

        // A missing source fails with code 3001.
        if (!sourceFile.exists()) {
            String srcErrorMsg = ByteDecoder.decode(new byte[]{}, 119);
            throw new PluginError.InstallError(srcErrorMsg,
                    3001);
        }

        //校验镜像文件的md5值
        String checkLog = ByteDecoder.decode(new byte[]{}, 157);
        sb2 = new StringBuilder(checkLog);
        sb2.append(plugin.getId());
        // The source is verified before it is moved. On mismatch checkFileMd5 deletes the source
        // and code 3003 is thrown.
        if (checkFileMd5(srcFilePath, plugin.getMd5(), true)) {
            // File.renameTo reports failure by returning false rather than throwing, for example
            // across file systems.
            boolean successRename = sourceFile.renameTo(destFile);
            if (successRename) {
                String renameLog = StringDecoder.decode(
                        new byte[]{}, 193);
                sb2 = new StringBuilder(renameLog);
                sb2.append(plugin.getId());
                return pluginFilePath;
            } else {
                //重命名失败时，检查剩余空间后改为复制文件
                try {
                    // Any failure here, including too little free space, becomes code 3005 and no
                    // copy is attempted.
                    checkFreeSpace();
                } catch (Throwable main_task_error) {
                    String spaceErrorTag = StringDecoder.decode(new byte[]{},
                            222);
                    PluginLog.e(spaceErrorTag, main_task_error);
                    throw new PluginError.InstallError(main_task_error,
                            3005);
                }
                try {
                    // The source is deleted only after the copy returns. A throw from either call
                    // becomes code 3004.
                    FileUtils.copyFile(sourceFile, destFile);
                    FileUtils.deleteFile(sourceFile);
                    return pluginFilePath;
                } catch (Throwable main_task_error) {
                    String copyErrorTag = StringDecoder.decode(new byte[]{},
                            92);
                    PluginLog.e(copyErrorTag,
                            main_task_error);
                    throw new PluginError.InstallError(main_task_error,
                            3004);
                }
            }
        } else {
            String md5ErrorLog = StringDecoder.decode(new byte[]{}, 25);
            StringBuilder sb_error = new StringBuilder(md5ErrorLog);
            sb_error.append(plugin.getMd5()).append(ByteDecoder.decode(new byte[]{}, 32)).append(srcFilePath);
            String md5ErrorPrefix = StringDecoder.decode(new byte[]{}, 12);
            StringBuilder sb_error_msg = new StringBuilder(md5ErrorPrefix);
            sb_error_msg.append(plugin.getMd5());
            // The 3003 message combines the expected MD5 and the source path.
            String installErrorMsg = TextHelper.appendBytesStringReturn(new byte[]{32}, 120, sb_error_msg, srcFilePath);
            PluginError.InstallError installError = new PluginError.InstallError(
                    installErrorMsg,
                    3003);
            throw installError;
        }
    }

    @Override
    public final void deleteFileByName(String fileName) {
        // Resolves directly under the plugin root, not inside an id/version directory.
        String filePath = getFilePathByName(fileName);
        File oldFile = new File(filePath);
        if (!oldFile.exists()) {
            return;
        }
        FileUtils.deleteFile(oldFile);
    }

    @Override
    public final String getFilePathByName(@NonNull String fileName) {
        String pluginDirect = getPluginDirPath();
        StringBuilder sb2 = new StringBuilder(pluginDirect);
        return TextHelper.appendTwoStrings(sb2, File.separator, fileName);
    }

    @Override
    public final File createCacheFile(String id, boolean fixed) throws IOException {
        // A null id, or a null digest of it, yields null instead of a file.
        if (id == null) {
            return null;
        }

        String fileName = Md5Helper.getMD5(id);
        if (fileName == null) {
            return null;
        }

        // A fixed name is the MD5 of the id plus the configured suffix, so repeated calls return
        // the same file. If createNewFile returns false, the result is null.
        if (fixed) {
            StringBuilder sb2 = TextHelper.newBuilderFrom(fileName);
            if (config.getFileSuffix() != null) {
                sb2.append(config.getFileSuffix());
            }
            File cacheFile = new File(cacheDir, sb2.toString());
            if (cacheFile.exists()) {
                return cacheFile;
            }
            boolean created = cacheFile.createNewFile();
            return created ? cacheFile : null;
        } else {
            StringBuilder sb2 = TextHelper.newBuilderFrom(fileName);
            // The timestamp varies the prefix, and createTempFile adds its own unique part. A null
            // suffix makes it use ".tmp".
            sb2.append(System.currentTimeMillis());
            return File.createTempFile(sb2.toString(), config.getFileSuffix(), cacheDir);
        }
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes on the plugin root's partition. getFreeSpace returns 0
        // when the path names no partition, which also throws.
        long freeSpace = pluginDir.getFreeSpace();
        if (freeSpace < 10000000L) {
            throw new IOException(ByteDecoder.decode(new byte[]{}, 61));
        }
    }

    @Override
    public final boolean verifyPlugin(String id, String version, String md5) {
        // With force-install on, this always reports false so callers reinstall. Otherwise a
        // mismatching installed file is deleted by the check.
        if (!config.isForceInstall()) {
            String path = getPluginFilePath(id, version);
            return checkFileMd5(path, md5, true);
        }
        return false;
    }
}
