// Stand-in for androidx.core's LocationListenerCompat (core 1.6 and later), which can't be linked here: this build
// pins androidx.core at 1.5.0, the last that Debian's aapt links. A LocationListener whose optional calls do nothing.
package androidx.core.location;

import android.location.LocationListener;
import android.os.Bundle;

public interface LocationListenerCompat extends LocationListener {
    @Override
    default void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    default void onProviderEnabled(String provider) {
    }

    @Override
    default void onProviderDisabled(String provider) {
    }
}
