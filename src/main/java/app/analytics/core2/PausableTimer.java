/*
 * Measures active time from start, excluding paused spans, and posts a delayed analytics event for
 * each not-yet-reached entry in eventTimes, paired by index with eventNames. pause cancels every
 * pending post; resume adds the paused span to pausedDuration and reschedules from the current
 * elapsed time.
 */
package app.analytics.core2;

import ad.util.log.AppLog;

import android.os.Handler;

import com.text.codec.runtime.StringDecoder;

import app.guard.strings.codec.impl.Decoder;

import java.util.HashMap;

public class PausableTimer  {

    private static PausableTimer instance;
    /**
     * Built with no Looper argument, so callbacks run on the thread that created the instance.
     */
    private Handler handler = new Handler();
    private long startTime;
    private long pausedDuration = 0;
    private long pauseStartTime;
    /**
     * Starts true, so resume before any pause changes nothing.
     */
    private boolean running = true;


    // Массив времени для событий
    private final long[] eventTimes = {};

    // Массив имен событий для логирования
    private final String[] eventNames = {};

    private PausableTimer() { }

    /**
     * Lazy and unsynchronized, so the instance is expected to be created from one thread.
     */
    public static PausableTimer getInstance() {
        if (instance == null) {
            instance = new PausableTimer();
        }
        return instance;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        scheduleEvents();
    }

    public void resume() {
        AppLog.debug(Decoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 19) + running);
        if (!running) {
            // Pausing at 10,000 ms and resuming at 13,000 ms adds 3,000 ms here.
            pausedDuration += System.currentTimeMillis() - pauseStartTime;
            running = true;
            scheduleEvents();
        }
    }

    public void pause() {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 89), Decoder.decode(new byte[]{}, 14) + running);
        if (running) {
            pauseStartTime = System.currentTimeMillis();
            running = false;
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void scheduleEvents() {
        try {
            AppLog.debug(Decoder.decode(new byte[]{53, 73, 54, 104, 121, 75, 55, 106, 104, 85, 56, 98, 72, 108, 43, 121, 107, 55, 113, 114, 10}, 82),
                    Decoder.decode(new byte[]{}, 100));

            long currentTime = getElapsedTime();

            for (int i = 0; i < eventTimes.length; i++) {
                // An event at 5,000 ms with 3,000 ms elapsed is posted 2,000 ms later; events
                // already reached are skipped, so a resume never reposts them.
                long timeUntilEvent = eventTimes[i] - currentTime;
                if (timeUntilEvent > 0) {
                    final String eventName = eventNames[i];
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logEvent(eventName);

                            if (eventName.equals(Decoder.decode(new byte[]{}, 139))) {
                                // Cancels all remaining posted events once this named event fires.
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    }, timeUntilEvent);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();

            AppLog.debug(Decoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 113) + e);
        }
    }

    private long getElapsedTime() {
        // Wall-clock based, so changes to the system clock shift the result.
        return System.currentTimeMillis() - startTime - pausedDuration;
    }

    private void logEvent(String eventName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 158), eventName);
        AnalyticsManager.getInstance().trackEvent(eventName, params);
    }
}
