/*
 * Watches a motion sensor and reports once, through RotationCallback.onRotated, when the
 * accumulated angle about any axis reaches the threshold in RotateInfo. GyroListener multiplies
 * each event's three rate values by the time since the previous event and adds the results to
 * running angles in degrees. updateMaxAngles then records the per-axis peaks, and checkRotation
 * tests each axis with isAxisRotated. After a report, active stays false until reset or register
 * clears the angles and turns detection back on. Registration and failure reports go through
 * SensorHelper, and failListener forwards failures to onSensorFailed.
 */
package com.kwad.sdk.core.sensor;

import protect.strings.builder.codec.BuilderDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHelper;

import java.util.Arrays;

public final class RotationDetector {
    /**
     * Turned off after the first report, so later events neither update the peaks nor fire again.
     */
    private volatile boolean active = true;
    @Nullable
    private RotationCallback callback;
    private AdMatrixInfo.RotateInfo rotateInfo;
    @Nullable
    private GyroListener listener;
    /**
     * Zero means there was no previous event, so the first event only primes the timestamp.
     */
    private long lastTimestamp = 0;
    // Converts sensor timestamps (nanoseconds) to seconds
    private double nsToSec = 1.0E-9f;
    /**
     * Per axis, holds the signed angle with the largest magnitude seen since the last reset;
     * buildMessage reports these.
     */
    private double[] maxAngles = new double[]{0.0, 0.0, 0.0};
    /**
     * Running angles in degrees, in the x, y, z order of event.values.
     */
    private double[] angles = new double[]{0.0, 0.0, 0.0};

    private final SensorHelper.FailListener failListener = new SensorHelper.FailListener() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onSensorFailed();
            }
        }
    };

    public RotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void resetValues() {
        Arrays.fill(maxAngles, 0.0);
        Arrays.fill(angles, 0.0);
        lastTimestamp = 0;
    }

    private void updateMaxAngles() {
        if (!active) {
            return;
        }
        // Example: angles[0] = -40 against maxAngles[0] = 30 replaces the peak with -40, keeping
        // its sign.
        if (Math.abs(angles[0]) > Math.abs(maxAngles[0])) {
            maxAngles[0] = angles[0];
        }
        if (Math.abs(angles[1]) > Math.abs(maxAngles[1])) {
            maxAngles[1] = angles[1];
        }
        if (Math.abs(angles[2]) > Math.abs(maxAngles[2])) {
            maxAngles[2] = angles[2];
        }
    }

    private void checkRotation() {
        if (!active) {
            return;
        }

        if (rotateInfo == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        // The axes are checked x first; once one matches, the remaining axes are not evaluated.
        boolean rotated = isAxisRotated(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction) ||
                isAxisRotated(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction) ||
                isAxisRotated(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction);

        if (rotated) {
            // Cleared before the callback, so one rotation is reported only once per reset or
            // register.
            active = false;
            callback.onRotated(buildMessage());
        }
    }

    private String buildMessage() {
        // The message is a decoded prefix, then the three peaks separated by decoded text, then a
        // suffix added by BuilderDecoder.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 246))
                .append(maxAngles[0])
                .append(StringDecoder.decode(new byte[]{}, 37))
                .append(maxAngles[1])
                .append(StringDecoder.decode(new byte[]{}, 66))
                .append(maxAngles[2]);
        return BuilderDecoder.appendDecoded(new byte[]{-117}, 163, sb);
    }

    public final synchronized void reset() {
        resetValues();
        active = true;
    }

    public final void register(Context context) {
        if (context == null) {
            return;
        }

        // Each register clears the previous angles, so detection starts from zero.
        resetValues();
        active = true;

        // The listener is reused across registers unless unregister has set it to null.
        if (listener == null) {
            listener = new GyroListener();
        }

        // Passes 2 as the sensor type and the UI delay rate to SensorHelper.
        SensorHelper.getInstance().registerListener(2,
                SensorManager.SENSOR_DELAY_UI,
                listener, failListener);
    }

    public final synchronized void unregister(Context context) {
        if (context == null || listener == null) {
            return;
        }

        SensorHelper.getInstance().unregisterListener(listener);
        // Setting the listener to null makes the next register build a new one and makes a second
        // unregister return early.
        listener = null;
    }

    // Direction 1 ignores positive angles, direction 2 ignores negative ones
    private boolean isAxisRotated(int axis, double degree, int direction) {
        // A degree of 0 or less disables the axis. Example with degree 30 and angle -35: direction
        // 1 gives true, direction 2 gives false, and any other direction gives true.
        if (!(degree > 0 && Math.abs(angles[axis]) >= degree)) {
            return false;
        }

        if (angles[axis] > 0 && direction == 1) {
            return false;
        }
        if (angles[axis] < 0 && direction == 2) {
            return false;
        }
        return true;
    }


    public final void setCallback(@Nullable RotationCallback callback) {
        this.callback = callback;
    }

    public final void replaceRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final class GyroListener implements SensorEventListener {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            float axisX = event.values[0];
            float axisY = event.values[1];
            float axisZ = event.values[2];

            if (lastTimestamp != 0) {
                // Integrate angular speed over the elapsed time into degrees
                final double deltaTime = (event.timestamp - lastTimestamp) * nsToSec;
                angles[0] += Math.toDegrees(axisX * deltaTime);
                angles[1] += Math.toDegrees(axisY * deltaTime);
                angles[2] += Math.toDegrees(axisZ * deltaTime);

                updateMaxAngles();
                checkRotation();
            }

            // Updated after integration, so each delta spans exactly two consecutive events.
            lastTimestamp = event.timestamp;
        }
    }
}
