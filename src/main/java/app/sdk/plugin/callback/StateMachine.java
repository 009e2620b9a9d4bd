/*
 * Declares an int-valued state, a service handle and tag setter, and init, pause and resume calls.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.ServiceHandle;

public interface StateMachine {

    void setService(ServiceHandle serviceManager);

    int getState();

    void init();

    void pause();

    void resume();

    void setTag(String tag);
}
