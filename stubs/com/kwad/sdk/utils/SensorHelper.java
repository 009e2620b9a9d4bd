// Stand-in for the ad SDK's sensor helper: registers a listener with the system sensor manager, or reports the failure.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public class SensorHelper {
    private static final SensorHelper INSTANCE = new SensorHelper();

    public static class FailListener {
        public void onFailed() {}
    }

    public static SensorHelper getInstance() { return INSTANCE; }

    private static SensorManager sensorManager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(int type, int rate, SensorEventListener listener, FailListener failListener) {
        SensorManager manager = sensorManager();
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(type);
        if (sensor == null || !manager.registerListener(listener, sensor, rate)) {
            if (failListener != null) {
                failListener.onFailed();
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager manager = sensorManager();
        if (manager != null) {
            manager.unregisterListener(listener);
        }
    }
}
