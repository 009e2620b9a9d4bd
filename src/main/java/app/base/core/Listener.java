/*
 * Callback pair reporting either a successful result or an error, each as an untyped Object.
 */
package app.base.core;

public interface Listener {
    void onSuccess(Object obj);

    void onError(Object obj);
}
