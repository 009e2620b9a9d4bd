// Stand-in for the ad SDK's rotation callback under the names the native ad tracker overrides.
package com.kwad.sdk.core.sensor;

public abstract class RotationListener implements RotationCallback {
    public abstract void onRotationFinished();
    public abstract void onRotationDetected(String result);

    @Override
    public void onSensorFailed() { onRotationFinished(); }

    @Override
    public void onRotated(String result) { onRotationDetected(result); }
}
