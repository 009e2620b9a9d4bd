/*
 * Listener told the new boolean value each time it is called with a change.
 */
package app.service.api.core.callback;

public interface BooleanListener {
    void onChanged(boolean newValue);
}
