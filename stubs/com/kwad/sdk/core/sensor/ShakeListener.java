// Stand-in for the ad SDK's shake callback under the names the native ad tracker overrides: the detector's end (its sensor failing) is onShakeFinished.
package com.kwad.sdk.core.sensor;

public abstract class ShakeListener implements ShakeCallback {
    public abstract void onShakeFinished();

    @Override
    public void onSensorFailed() { onShakeFinished(); }
}
