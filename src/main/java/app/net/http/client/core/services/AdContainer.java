package app.net.http.client.core.services;

/**
 * A service that a plug-in module hands in through AppComponent; ServiceLocator holds it.
 */
public interface AdContainer {
    android.view.View getView();
}
