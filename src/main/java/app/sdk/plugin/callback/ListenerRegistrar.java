/*
 * Declares one method for adding a CompletionListener; nothing here removes one.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.CompletionListener;

public interface ListenerRegistrar {

    void addListener(CompletionListener listener);
}
