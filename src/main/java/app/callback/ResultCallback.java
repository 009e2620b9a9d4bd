/*
 * Callback with one method for a received data object and one for an error object.
 */
package app.callback;

public interface ResultCallback {
    void onDataReceived(Object data);

    void onDataError(Object error);
}
