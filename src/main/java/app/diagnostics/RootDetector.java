/*
 * Three probes decide whether the device is rooted: command output and file names in one
 * directory, a fixed list of paths, and the output of a second command. They are joined with a
 * short-circuit OR, so the first probe to report a hit stops the rest. Each probe logs what it
 * found through SecurityLogger before returning true, and both command probes treat an exception
 * as no hit.
 */
package app.diagnostics;

import app.util.strings.codec.core.Decoder;

import android.text.TextUtils;

import ad.text.format.TextHelper;

import com.protect.text.codec.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Root权限检测工具类
 */
public class RootDetector {

    /**
     * Root权限检测
     * <p>
     * 检测三个方面：
     * 1. 命令输出与目录下的文件名
     * 2. 一组文件路径是否存在
     * 3. 另一条命令的输出
     * <p>
     * 任一项命中即判定为已ROOT
     *
     * @return 设备是否被ROOT，true表示已ROOT
     */
    public static boolean isRooted() {
        // Short-circuit evaluation means later probes do not run, and log nothing, once an earlier
        // one returns true.
        boolean rooted = hasRootTraces() ||
                hasSuBinaryPath() ||
                hasRootCommand();

        return rooted;
    }

    /**
     * 检测Root痕迹（命令输出和目录中的文件）
     *
     * @return 是否存在Root痕迹
     */
    private static boolean hasRootTraces() {
        // The command runs first, and the directory scan runs only when the command gave no
        // output.
        return hasSuCommand() || hasRootAppFiles();
    }

    /**
     * 执行命令，有输出时判定为命中
     *
     * @return 命令是否有输出
     */
    private static boolean hasSuCommand() {
        try {
            String result = ShellRunner.runCommand(Decoder.decode(new byte[]{}, 29));
            // isEmpty treats null and "" alike, so both count as no hit.
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            // Whatever the command printed is appended to the warning, so the log records the
            // evidence.
            SecurityLogger.logWarning(StringDecoder.decode(new byte[]{}, 205) + result);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测路径列表中是否有存在的文件
     *
     * @return 是否存在任一路径
     */
    private static boolean hasSuBinaryPath() {
        // Paths are tried in list order, and the first one that exists ends the loop.
        for (String path : getRootPaths()) {
            if (TextHelper.fileExists(path)) {
                SecurityLogger.logWarning(Decoder.decode(new byte[]{}, 80) + path);
                return true;
            }
        }
        return false;
    }

    /**
     * 执行命令，有输出时判定为命中
     *
     * @return 命令是否有输出
     */
    private static boolean hasRootCommand() {
        try {
            // Same pattern as hasSuCommand with a different command, but here an exception is
            // swallowed and falls through to false.
            String result = ShellRunner.runCommand(StringDecoder.decode(new byte[]{}, 81));
            if (!TextUtils.isEmpty(result)) {
                SecurityLogger.logWarning(StringDecoder.decode(new byte[]{}, 54) + result);
                return true;
            }
        } catch (Exception e) {
            // 忽略命令执行异常
        }
        return false;
    }

    /**
     * 检测目录下是否有名称匹配的文件
     *
     * @return 是否存在匹配的文件
     */
    private static boolean hasRootAppFiles() {
        // 遍历目录下的文件名
        File appDir = new File(StringDecoder.decode(new byte[]{}, 246));
        // A missing path or a plain file skips the scan and gives false.
        if (appDir.exists() && appDir.isDirectory()) {
            // listFiles returns null on an I/O error, which the next check guards against.
            File[] files = appDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // A case-sensitive substring match on the file name only; subdirectories are
                    // not searched.
                    if (file.getName().contains(Decoder.decode(new byte[]{}, 113))) {
                        SecurityLogger.logWarning(Decoder.decode(new byte[]{}, 15) + file.getName());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 待检查的文件路径列表
     *
     * @return 路径集合
     */
    private static List<String> getRootPaths() {
        // A new list is built on each call, and the order of the adds below is the order
        // hasSuBinaryPath checks them.
        List<String> paths = new ArrayList<>();
        paths.add(Decoder.decode(new byte[]{}, 19));
        paths.add(StringDecoder.decode(new byte[]{}, 93));
        paths.add(StringDecoder.decode(new byte[]{}, 173));
        paths.add(StringDecoder.decode(new byte[]{}, 234));
        paths.add(StringDecoder.decode(new byte[]{}, 19));
        paths.add(Decoder.decode(new byte[]{}, 233));
        paths.add(StringDecoder.decode(new byte[]{}, 162));
        paths.add(Decoder.decode(new byte[]{}, 142));
        paths.add(Decoder.decode(new byte[]{}, 249));
        return paths;
    }
}
