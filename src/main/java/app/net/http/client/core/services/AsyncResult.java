package app.net.http.client.core.services;

/**
 * A service that a plug-in module hands in through AppComponent; ServiceLocator holds it.
 */
public interface AsyncResult {
    /** Counts a request of this ad type. */
    void recordType(String adType);
}
