/*
 * Callback that receives one boolean, named success, when an operation reports back.
 */
package app.service.api.core.callback;

public interface BooleanCallback {
    void onResult(boolean success);
}
