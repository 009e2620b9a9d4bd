package app.hook;

/**
 * 标记接口（当前无方法与常量）。
 */
public interface Hookable {
}
