/*
 * Declares three outcomes: plain success, a boolean result, and failure with no details passed.
 */
package app.sdk.plugin.callback;

public interface ToggleCallback {
    void onSuccess();
    void onResult(boolean result);
    void onFailure();
}
