/*
 * Contract for objects that switch on or off and report a level.
 */
package app.config2;

/**
 * <pre>
 * 可开关且带级别的对象。
 * </pre>
 */
public interface ConfigFlags {
    void setActive(final boolean active);

    boolean isActive();

    int getLevel();
}
