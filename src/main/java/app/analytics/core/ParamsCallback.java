/*
 * Callback through which AnalyticsChannel methods hand back an EventParams result.
 */
package app.analytics.core;

public interface ParamsCallback {
    void onParams(EventParams params);
}
