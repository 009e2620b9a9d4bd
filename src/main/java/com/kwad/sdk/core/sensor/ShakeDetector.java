/*
 * Reports a single shake through ShakeCallback.onShake when accelerometer readings reach a
 * magnitude threshold. register attaches an AccelListener through SensorHelper. For each event,
 * lowPassFilter smooths the values in place, the vector length is taken, and a reading that looks
 * like gravity alone has the gravity constant subtracted before the threshold test. After a
 * report, enabled stays false until reset or register turns it back on. Sensor failures reach the
 * callback through failListener.
 */
package com.kwad.sdk.core.sensor;

import protect.strings.plain.codec.impl.Decoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.SensorHelper;

import java.util.Random;

public final class ShakeDetector {
    /**
     * Used both to detect a device at rest and as the amount subtracted in that case.
     */
    private static float gravity = 9.81F;
    /**
     * A reading counts as gravity-like when its length lies within this distance of gravity.
     */
    private static double gravityTolerance = 0.01;
    private volatile boolean enabled = true;
    @Nullable
    private ShakeCallback callback;
    @Nullable
    private AccelListener listener;
    private float threshold;
    private final SensorHelper.FailListener failListener = new SensorHelper.FailListener() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onSensorFailed();
            }
        }
    };

    public ShakeDetector(float threshold) {
        // A threshold of 0 would fire on every reading because a magnitude is never negative, so
        // non-positive values fall back to 5.
        if (threshold <= 0) {
            this.threshold = 5;
        } else {
            this.threshold = threshold;
        }
    }

    public final synchronized void reset() {
        enabled = true;
    }

    public final void register(Context context) {
        if (context == null) {
            // With a null context this only logs and does not register.
            Logger2.d(Decoder.decode(new byte[]{}, 177),
                    StringDecoder.decode(new byte[]{}, 187));
            return;
        }

        enabled = true;

        if (listener == null) {
            listener = new AccelListener();
        }

        SensorHelper.getInstance().registerListener(Sensor.TYPE_ACCELEROMETER,
                SensorManager.SENSOR_DELAY_UI,
                listener, failListener);
    }

    public final synchronized void unregister(Context context) {
        if (context == null || listener == null) {
            return;
        }

        SensorHelper.getInstance().unregisterListener(listener);
        listener = null;
    }

    /**
     * Unlike the constructor, this accepts any value as it is.
     */
    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public final void setCallback(@Nullable ShakeCallback callback) {
        this.callback = callback;
    }

    public final class AccelListener implements SensorEventListener {

        private final float[] gravityReference = new float[]{0, 0, 9.8F};
        private boolean sampleEnabled = false;
        private final float[] filtered = {0, 0, 0};
        private Random random;

        public AccelListener() {
            if (ComponentsManager.get(DevelopMangerComponents.class) != null) {
                sampleEnabled = false;
            }
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // This is event.values itself, not a copy, so filtering overwrites the event's own
            // array.
            final float[] copy = event.values;
            checkMagnitude(copy);
            if (sampleEnabled) {
                maybeSample();
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void maybeSample() {
            if (random == null) {
                random = new Random();
            }

            int i = random.nextInt(100);
            if (i == 1) {
                checkMagnitude(gravityReference);
            }
        }

        private void checkMagnitude(float[] values) {
            lowPassFilter(values);
            final float x = values[0];
            final float y = values[1];
            final float z = values[2];
            // Example: x=3, y=4, z=12 gives 13; that is not gravity-like, and 13 is at least the
            // default threshold of 5, so onShake(13) fires.
            double accelerationMagnitude = Math.abs(
                    Math.sqrt((x * x + y * y + z * z)));
            // Remove gravity when the device is nearly at rest
            if (isGravityLike(values)) {
                // Example: a length of 9.815 is within tolerance and becomes 0.005, so a resting
                // device yields values near zero.
                accelerationMagnitude = Math.abs(accelerationMagnitude - gravity);
            }

            // enabled is cleared before the callback, so one shake is reported once per reset or
            // register.
            if (enabled && (accelerationMagnitude >= threshold) && callback != null) {
                enabled = false;
                callback.onShake(accelerationMagnitude);
            }
        }

        private static boolean isGravityLike(float[] data) {
            final float x = data[0];
            final float y = data[1];
            final float z = data[2];
            final double magnitude = Math.sqrt(x * x + y * y + z * z);
            // The square root is never negative, so the outer Math.abs leaves it unchanged.
            final double g = Math.abs(magnitude) - gravity;
            return Math.abs(g) <= gravityTolerance;
        }

        // The first sample passes unfiltered, later ones are smoothed against the previous result
        private void lowPassFilter(float[] data) {
            // Example: with a previous x of 10 and a new x of 20, alpha is 0.6, giving 0.6*20 +
            // 0.4*10 = 16.
            final float alpha = filtered[0] == 0 && filtered[1] == 0 && filtered[2] == 0 ? 1.0f : 0.6f;
            data[0] = (alpha * data[0]) + ((1.0f - alpha) * filtered[0]);
            data[1] = (alpha * data[1]) + ((1.0f - alpha) * filtered[1]);
            data[2] = (alpha * data[2]) + ((1.0f - alpha) * filtered[2]);
            // The result becomes the previous value for the next event; if it is ever all zero,
            // the next sample passes unfiltered again.
            System.arraycopy(data, 0, filtered, 0, 3);
        }
    }
}
