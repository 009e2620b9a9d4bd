// Stand-in for the ad SDK's shake detector callback: the sensor failed, or a shake of that strength.
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onSensorFailed();
    void onShake(double strength);
}
