/*
 * Single-method callback that receives a message as a plain string.
 */
package app.analytics.core;

public interface MessageListener {
    void onMessage(String message);
}
