/*
 * Receives each tick as a long count of milliseconds.
 */
package app.service.api.timer;

public interface TimerListener {
    void onTick(long millis);
}
