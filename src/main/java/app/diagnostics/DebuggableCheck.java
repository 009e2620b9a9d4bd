package app.diagnostics;

import app.util.strings.codec.core.Decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.protect.text.codec.StringDecoder;

/**
 * 应用调试标志检测工具类
 */
public class DebuggableCheck {

    /**
     * 应用调试标志检测
     * <p>
     * 方法：
     * 1. 执行命令并比较其输出
     * 2. 检查应用的 ApplicationInfo.FLAG_DEBUGGABLE 标志位
     *
     * @param context 应用上下文，用于获取应用信息
     * @return 是否被标记为可调试，true表示可调试
     */
    public static boolean isDebuggable(Context context) {
        return checkDebuggableFlag(context);
    }

    /**
     * 检测应用可调试标志
     *
     * @param context 应用上下文
     * @return 应用是否被标记为可调试
     */
    private static boolean checkDebuggableFlag(Context context) {
        // 1) 执行命令，输出匹配时判定为可调试；无输出时继续检查标志位
        String barequest = runShellCommand(Decoder.decode(new byte[]{}, 12));
        if (Decoder.decode(new byte[]{}, 197).equals(barequest)) {
            return true;
        }

        // 2) 检查 ApplicationInfo.FLAG_DEBUGGABLE 标志位
        boolean isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        SecurityLogger.logInfo(StringDecoder.decode(new byte[]{}, 100) + isDebuggable);
        return isDebuggable;
    }

    /**
     * 执行系统命令并获取输出
     *
     * @param cmd 命令参数（未使用）
     * @return 命令输出结果，异常时返回null
     */
    private static String runShellCommand(String cmd) {
        try {
            return ShellRunner.execCommand(new String[]{});
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
