/*
 * Callback pair reporting whether a load succeeded or failed.
 */
package ad.manager;

public interface LoadListener {
    void onSuccess();
    void onFailure();
}
