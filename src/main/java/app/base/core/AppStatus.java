/*
 * Exposes two boolean queries about the application's state: whether it is visible and whether it
 * is in the foreground.
 */
package app.base.core;

public interface AppStatus {
    boolean isVisible();

    boolean isForeground();
}
