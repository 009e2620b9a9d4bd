package app.net.core.callback;

import app.net.core.callback.listener.LoginListener;

/** A service that a plug-in module hands in through AppComponent: fetches the install's key for the remote config. */
public interface ConfigSource {
    void fetch(LoginListener listener);
}
