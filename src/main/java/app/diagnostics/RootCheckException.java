package app.diagnostics;

/**
 * Root权限检测异常
 */
public class RootCheckException extends Exception {
    /**
     * 构造函数
     * @param message 异常描述信息
     */
    public RootCheckException(String message) {
        super(message);
    }
}
