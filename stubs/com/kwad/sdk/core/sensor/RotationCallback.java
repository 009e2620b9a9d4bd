// Stand-in for the ad SDK's rotation detector callback: the sensor failed, or a rotation with its description.
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onSensorFailed();
    void onRotated(String result);
}
