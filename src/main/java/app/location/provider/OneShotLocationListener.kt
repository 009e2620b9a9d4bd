/*
 * Listens for a single location fix. The first fix is passed to the callback and the listener then
 * unregisters itself from the provider's LocationManager. Every other callback defers to the
 * interface defaults.
 */
package app.location.provider

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * Forwards location updates to [callback] and detaches itself from the
 * location manager after the first one.
 */
internal class OneShotLocationListener(
    private val callback: (Location) -> Unit,
    private val provider: LocationProvider,
) : LocationListener {

    override fun onFlushComplete(requestCode: Int) {
        super.onFlushComplete(requestCode)
    }

    override fun onLocationChanged(location: Location) {
        callback(location)
        // Runs after the callback has received the location, so no further updates reach this
        // listener.
        provider.locationManager.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        super.onStatusChanged(provider, status, extras)
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
        // The interface default hands each location in the batch to the single-location overload
        // above.
        super.onLocationChanged(locations)
    }
}
