/*
 * Receiver for reports; onEvent carries an event name in addition to the code, message and data
 * that onResult carries.
 */
package app.analytics.core;

public interface ReportSink {
    void onEvent(String event, int code, String message, String data);

    void onResult(int code, String message, String data);
}
