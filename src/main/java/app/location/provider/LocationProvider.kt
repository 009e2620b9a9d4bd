/*
 * Reads a provider's last-known location through LocationManager. It logs each attempt and returns
 * null when the provider is disabled. It also returns null when the lookup throws.
 */
package app.location.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.annotation.RequiresPermission
import app.core.text.codec.impl.Decoder
import app.support.common.util.log.output.TagLogger
import com.shared.util.text.StringDecoder

/**
 * Thin wrapper around [LocationManager] that offers access to the last-known
 * location of a provider.
 */
class LocationProvider(
    @JvmField val context: Context,
    val locationManager: LocationManager,
) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: LocationProvider? = null

        init {
            // The decoded value is not kept.
            StringDecoder.decode(byteArrayOf(), 132)
        }
    }

    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION],
    )
    fun getLastKnownLocation(provider: String): Location? {
        TagLogger.logTagged(Decoder.decode(byteArrayOf(), 51), Decoder.decode(byteArrayOf(), 245))
        return try {
            // The lint suppression only silences the check. Without location permission the call
            // throws SecurityException, which the catch below turns into null.
            @Suppress("MissingPermission")
            locationManager.takeIf { it.isProviderEnabled(provider) }
                ?.getLastKnownLocation(provider)
        } catch (e: Exception) {
            TagLogger.logException(
                StringDecoder.decode(byteArrayOf(), 28),
                StringDecoder.decode(byteArrayOf(), 105),
                e,
            )
            // Callers cannot tell a disabled provider from a failed lookup, because both come back
            // as null.
            null
        }
    }
}
