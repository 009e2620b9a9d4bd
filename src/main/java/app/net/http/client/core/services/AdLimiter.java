package app.net.http.client.core.services;

/**
 * A service that a plug-in module hands in through AppComponent; ServiceLocator holds it.
 */
public interface AdLimiter {
    /** Whether the limits are loaded. */
    boolean isReady();

    /** Whether the ad of this tag has reached its limit. */
    boolean isAllowed(String tag);

    void reset();
}
