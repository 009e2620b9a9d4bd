// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.sensor;

public class ShakeCallback {
    public void onSensorFailed() {}
    public void onShake(double p0) {}
}
