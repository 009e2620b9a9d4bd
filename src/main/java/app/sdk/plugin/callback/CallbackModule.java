package app.sdk.plugin.callback;

/**
 * A service that a plug-in module hands in through AppComponent; ServiceLocator holds it.
 */
public interface CallbackModule {
}
